/*
 * Covers the add-music editor. Each test builds AddAudioActivity from the intent its static start
 * produces for a plain host activity, using the DCIM clip and its size. open() handles the first
 * add tap, which asks for audio permission, by granting it. pickTone() then taps add again and
 * returns the selector's answer with receiveResult. Because the engine works on its own thread,
 * its state is polled through videoEditor.saveDraft() with waitFor. Ad behaviour is read from the
 * "AdLog" log tag and from NativeAdCache's callbacks map.
 */
package video.slow.motion.speed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;
import unnamed.AudioVolumeDialog;
import unnamed.MediaItem;
import unnamed.StringTable;
import video.mp3.converter.selector.audio.AudioSelectorActivity;
import video.slow.motion.speed.TestMedia;
import video.slow.motion.speed.ui.widget.audio.AudioPanelView;
import video.slow.motion.speed.ui.widget.audio.WaveFormView;

/**
 * The add-music editor in the app (its Application from the manifest): pick a track from the selector,
 * send it to the engine, its sheet's waveform, export to the result.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAudioActivityTest {
    /**
     * The extra key under which the selector returns the chosen MediaItem, which is the key the
     * editor reads.
     */
    private static final String PICK = StringTable.resolveString(-5115901364595L);
    private Application app;
    private MediaItem tone;

    @Before
    public void setUp() throws Exception {
        // freshDevice also clears the interstitial manager singleton, so no interstitial from an
        // earlier test is still held when a test's first opening runs.
        TestMedia.freshDevice();
        app = RuntimeEnvironment.getApplication();
        File file = new File(app.getExternalFilesDir(null), "tone.m4a");
        try (InputStream in = getClass().getResourceAsStream("/media/tone.m4a")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Describes the copied file as an audio item with a content Uri and a duration of 1000 ms.
        tone = new MediaItem(file.getPath(), "content://media/external/audio/media/1", "tone.m4a", "tone",
                "audio/mp4", file.length(), 1000);
    }

    private ActivityController<AddAudioActivity> start() throws Exception {
        Activity home = Robolectric.setupActivity(Activity.class);
        AddAudioActivity.start(home, TestMedia.clip(), TestMedia.CLIP_MS, TestMedia.CLIP_W, TestMedia.CLIP_H, false);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Robolectric records a start made for a result in both the plain and the for-result
        // queues, so both are drained.
        shadowOf(home).getNextStartedActivityForResult();
        return Robolectric.buildActivity(AddAudioActivity.class, intent).setup();
    }

    private AddAudioActivity open() throws Exception {
        AddAudioActivity activity = start().get();
        // The first tap on add asks for the audio permission (request 100, no picker); the user
        // allows what was asked.
        activity.findViewById(R.id.thumbnailImage).performClick();
        // Request code 100 confirms that this first tap is the permission request and not the
        // picker.
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        shadowOf(activity).getNextStartedActivity();
        // Grants exactly the permissions that were last requested, so the next tap on add opens
        // the selector.
        shadowOf(app).grantPermissions(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        return activity;
    }

    /** Taps add and answers as the selector does: the chosen item under the key the editor reads. */
    private Intent pickTone(AddAudioActivity activity) {
        activity.findViewById(R.id.thumbnailImage).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).getNextStartedActivity();
        // Answers RESULT_OK with the tone under PICK, as the selector does.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(PICK, tone));
        return request;
    }

    @Test
    public void pickedTracksGoToTheEngineAndTheExportOpensTheResult() throws Exception {
        AddAudioActivity activity = open();
        assertEquals(AudioSelectorActivity.class.getName(), pickTone(activity).getComponent().getClassName());
        // After a second pick the draft names the file twice, so splitting it on "tone.m4a" yields
        // three parts.
        pickTone(activity);
        assertTrue(TestMedia.waitFor(() -> activity.videoEditor.saveDraft().split("tone.m4a", -1).length == 3));
        assertTrue(((AudioPanelView) activity.findViewById(R.id.audioPanel)).hasItems());

        // The container tap starts the export. ResultActivity is started later, so the test peeks
        // until it appears without taking it from the queue.
        activity.findViewById(R.id.container).performClick();
        assertTrue(TestMedia.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The result receives the exported file's path, and that file must hold data.
        assertTrue(new File(result.getStringExtra(StringTable.resolveString(-22248525908339L))).length() > 0);
    }

    /** The audio picker inserts its 35 tracks page by page as the list scrolls; the track used goes back to the editor. */
    @Test
    public void theAudioPickerListsEveryTrackAndHandsThePickToTheEditor() throws Exception {
        for (int i = 0; i < 35; i++) {
            // Media type 2 marks each of the 35 rows as audio.
            TestMedia.insert(tone.getPath(), "Music", 2);
        }
        AddAudioActivity activity = open();
        activity.findViewById(R.id.thumbnailImage).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        AudioSelectorActivity picker = Robolectric.buildActivity(AudioSelectorActivity.class, request).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // As in the video picker, the first page holds 30 items, and scrolling to 29 brings the
        // last 5 in one insertion at 30.
        assertTrue(TestMedia.waitFor(() -> list.getAdapter().getItemCount() >= 30));
        List<Integer> inserted = TestMedia.insertions(list);
        list.scrollToPosition(29);
        assertTrue(TestMedia.waitFor(() -> list.getAdapter().getItemCount() == 35));
        assertEquals(Arrays.asList(30, 5), inserted);

        View row = list.getChildAt(0);
        // Tapping the row selects it and the use button sets the picker's result. The test then
        // relays that result code and intent to the editor itself.
        row.performClick();
        row.findViewById(R.id.btn_use).performClick();
        shadowOf(activity).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(TestMedia.waitFor(() -> activity.videoEditor.saveDraft().contains("tone.m4a")));
    }

    /** Unpaid: the interstitial the first opening loads is shown on the next; closing drops the native ad's callback. */
    @Test
    public void theInterstitialLoadedOnTheFirstOpeningShowsOnTheNext() throws Exception {
        ActivityController<AddAudioActivity> first = start();
        // Idling lets the first opening load its ads before it is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        first.destroy();
        // Destroying the screen removes its native-ad callback, and no interstitial has been shown
        // yet.
        assertFalse(TestMedia.nativeAdCallbacks().containsKey(StringTable.resolveString(-5682837047667L)));
        assertFalse(shown());
        start();
        // The second opening shows the interstitial the first one loaded.
        assertTrue(shown());
    }

    private static boolean shown() {
        // An interstitial counts as shown once this exact message is logged under "AdLog".
        return ShadowLog.getLogsForTag("AdLog").stream().anyMatch(log -> log.msg.equals("interstitial :showInterstitialAd"));
    }

    @Test
    public void theVolumeSheetDrawsTheTracksWaveform() throws Exception {
        AddAudioActivity activity = open();
        pickTone(activity);
        assertTrue(TestMedia.waitFor(() -> activity.videoEditor.saveDraft().contains("tone.m4a")));
        // Registers a 1000 ms duration for the track's path, so the shadow media player can
        // prepare the file when the sheet opens.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(tone.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity.findViewById(R.id.timeText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling commits the sheet fragment, which is then the only fragment present.
        AudioVolumeDialog sheet = (AudioVolumeDialog) activity.getSupportFragmentManager().getFragments().get(0);
        WaveFormView wave = sheet.getView().findViewById(R.id.waveFormView);
        // The waveform data arrives later, so it is polled until it is set.
        assertTrue(TestMedia.waitFor(() -> wave.getData() != null));
    }

    @Test
    public void theVideosVolumeIsKeptOnApply() throws Exception {
        AddAudioActivity activity = open();
        activity.onVolumeClicked();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((VideoVolumeDialog) activity.getSupportFragmentManager().getFragments().get(0)).getView();
        SeekBar volume = sheet.findViewById(R.id.volumeSeekBar);
        // setProgress alone does not end a drag. Calling onStopTrackingTouch lets the dialog take
        // 40 as a finished change.
        volume.setProgress(40);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        sheet.findViewById(R.id.applyButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Apply keeps 40 as the video volume and dismisses the sheet.
        assertEquals(40, activity.getVideoVolume());
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void exportWithNoTrackIsRefused() throws Exception {
        AddAudioActivity activity = open();
        activity.findViewById(R.id.container).performClick();
        // Exporting with no track shows a toast and starts nothing.
        assertEquals(activity.getString(R.string.toast_no_audio_added), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSeventhTrackIsRefused() throws Exception {
        AddAudioActivity activity = open();
        // Six picks reach the limit. A seventh tap on add opens no selector and shows the limit
        // toast instead.
        for (int i = 0; i < 6; i++) {
            pickTone(activity);
        }
        activity.findViewById(R.id.thumbnailImage).performClick();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(activity.getString(R.string.toast_add_audio_limit), ShadowToast.getTextOfLatestToast());
    }
}
