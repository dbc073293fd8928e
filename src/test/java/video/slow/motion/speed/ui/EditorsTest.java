/*
 * Drives each editor screen under Robolectric, from a launch on a plain picker activity to the
 * result screen it should start, checking sizes, sections and gates along the way. Each test calls
 * a launch or start helper on the picker, then open builds the activity the application recorded
 * as started, creates its preview surface by hand and waits. Exports go through
 * saveAndExpectResult, which shows the size sheet if needed and taps a size button, then hands
 * over to expectResult, which waits for the next start and checks its output file. Starts are
 * taken from the application's shadow in the order they were made, so a test must take each start
 * it causes before it can read a later one.
 */
package video.slow.motion.speed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jeffmony.media.view.PreviewSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;
import unnamed.StringTable;
import video.slow.motion.speed.TestMedia;
import video.slow.motion.speed.billing.BillingActivity;
import video.slow.motion.speed.ui.fragment.SaveMenuFragment;
import video.slow.motion.speed.ui.widget.CurveSpeedView;
import video.slow.motion.speed.ui.widget.timline.TimelineView;
import video.slow.motion.speed.ui.widget.timline.speed.SpeedItem;

/**
 * The editors as the picker starts them, on the test clip, through the engine stand-in to the
 * screen that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorsTest {
    /**
     * Activity starts made from the picker are read back from this application's shadow, in the
     * order they happened.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /** The picker the editors are started from. */
    private final Activity picker = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Saving before any speed section exists brings up no size sheet; once a section is added, the
     * save goes through the normal size to the result screen.
     */
    @Test
    public void speedSectionExportsToResult() throws Exception {
        VideoSpeedActivity.launch(picker, TestMedia.clip(), 0, TestMedia.CLIP_MS, TestMedia.CLIP_W, TestMedia.CLIP_H);
        Activity editor = open(VideoSpeedActivity.class);
        editor.findViewById(R.id.saveButton).performClick();
        assertNull("no section, no size sheet", sizeSheet(editor));
        editor.findViewById(R.id.addSpeedButton).performClick();
        saveAndExpectResult(editor, R.id.bt_normal);
    }

    /** A second export is sized from the clip, not from the first export's truncated size. */
    @Test
    public void aSecondExportIsSizedFromTheClip() throws Exception {
        // The clip is launched with a 1368 x 1001 frame so that scaling to 1080 high leaves a
        // fraction: 1368 x 1080 = 1,477,440, and divided by 1001 that is 1475.96, which integer
        // division truncates to 1475.
        VideoSpeedActivity.launch(picker, TestMedia.clip(), 0, TestMedia.CLIP_MS, 1368, 1001);
        Activity editor = open(VideoSpeedActivity.class);
        editor.findViewById(R.id.addSpeedButton).performClick();
        saveAndExpectResult(editor, R.id.bt_normal);
        // The HD export follows a normal one in the same editor; if its width were scaled from the
        // first export's already truncated size instead of the clip's, the result could drift away
        // from 1475.
        saveAndExpectResult(editor, R.id.bt_hd);
        assertEquals("1368 x 1080 / 1001", 1475, (int) ReflectionHelpers.getField(editor, "outputWidth"));
    }

    /**
     * Scrolls the timeline, adds sections and taps a section label, checking after the layout
     * passes that the cursor time still matches the scroll offset.
     */
    @Test
    public void timelineKeepsItsPlaceThroughLayoutPasses() throws Exception {
        VideoSpeedActivity.launch(picker, TestMedia.clip(), 0, TestMedia.CLIP_MS, TestMedia.CLIP_W, TestMedia.CLIP_H);
        Activity editor = open(VideoSpeedActivity.class);
        TimelineView timeline = editor.findViewById(R.id.timeline);
        // At mdpi y 60 is on the track (drags scroll) and y 20 on the label row above it.
        touch(timeline, 100, 60, -50);
        editor.findViewById(R.id.addSpeedButton).performClick();
        // The duration label is set and the guide shows, each with a layout pass.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Milliseconds per pixel of the timeline's full width; the view's left edge goes negative
        // as it scrolls, so -left times this ratio is the time at the centre, compared with a
        // tolerance of one pixel's worth of time.
        double msPerPx = (double) timeline.getDuration() / timeline.getLayoutParams().width;
        assertTrue(timeline.getLeft() < 0);
        assertEquals("the cursor is the time under the centre", -timeline.getLeft() * msPerPx, timeline.getCurrentTime(), msPerPx);

        // A 30 px drag the other way moves the cursor before the next section is added, so the new
        // section starts mid-timeline and has to end where the following item begins.
        touch(timeline, 40, 60, 30);
        editor.findViewById(R.id.addAudioButton).performClick();
        shadowOf(getMainLooper()).idle();
        // The test expects the section just added to be the second item, at half speed, starting
        // at the cursor, with the next item's start as its end.
        List<SpeedItem> items = timeline.getSpeedItems();
        SpeedItem slow = items.get(1);
        assertEquals(0.5f, slow.speed, 0f);
        assertEquals(-timeline.getLeft() * msPerPx, slow.startTime, msPerPx);
        assertEquals("cut at the next section", items.get(2).startTime, slow.endTime);

        // A tap on a section's label (the row above the track) opens its speed choices.
        timeline.draw(new Canvas(Bitmap.createBitmap(timeline.getWidth(), timeline.getHeight(), Bitmap.Config.ARGB_8888)));
        // Scans x up from 0 to the leftmost pixel inside the slow section's label, which is then
        // tapped on the label row.
        int x = 0;
        while (!slow.mThumb.contains(x)) x++;
        touch(timeline, x, 20, 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The popup's list is measured and laid out by hand, at the root view's width with
        // unbounded height, so its children exist to be counted; four children means every speed
        // choice fit in one row.
        RecyclerView speeds = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        speeds.measure(View.MeasureSpec.makeMeasureSpec(timeline.getRootView().getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        speeds.layout(0, 0, speeds.getMeasuredWidth(), speeds.getMeasuredHeight());
        assertEquals("all choices side by side", 4, speeds.getChildCount());
    }

    /** A finger down at (x, y) that moves dx and lifts. */
    private static void touch(View view, float x, float y, float dx) {
        // All three events share the down time t, with event times 10 ms apart; the move and the
        // lift land at x + dx, so dx 0 gives a tap and any other dx a drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /**
     * Picks the third preset from the speed menu, checks the curve's third point, then exports in
     * HD.
     */
    @Test
    public void curvePresetExportsToResult() throws Exception {
        CurveSpeedActivity.launch(picker, TestMedia.clip(), 0, TestMedia.CLIP_MS, TestMedia.CLIP_W, TestMedia.CLIP_H);
        Activity editor = open(CurveSpeedActivity.class);
        editor.findViewById(R.id.speedMenuButton).performClick();
        RecyclerView presets = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recyclerView);
        // The preset list gets a fixed 600 x 400 size and a layout so that
        // findViewHolderForAdapterPosition has bound holders to return.
        presets.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        presets.layout(0, 0, 600, 400);
        presets.findViewHolderForAdapterPosition(2).itemView.performClick();
        CurveSpeedView curve = editor.findViewById(R.id.timelineView);
        assertEquals("bullet time's slowest point", 0.1f, curve.getTimePoint(2).getSpeed(), 0f);
        assertEquals(TestMedia.CLIP_MS / 2, curve.getTimePoint(2).getTime());
        saveAndExpectResult(editor, R.id.bt_hd);
    }

    /**
     * In mode 5 the trim button exports straight away, so no size sheet comes between the tap and
     * the result screen.
     */
    @Test
    public void trimModeFiveExportsToResult() throws Exception {
        VideoTrimActivity.start(picker, TestMedia.clip(), TestMedia.CLIP_MS, TestMedia.CLIP_W, TestMedia.CLIP_H, 5);
        Activity trim = open(VideoTrimActivity.class);
        trim.findViewById(R.id.clip).performClick();
        expectResult();
    }

    /** Two quick taps on trim's button in mode 5: one export, one result. */
    @Test
    public void trimExportsOnceForTwoQuickTaps() throws Exception {
        VideoTrimActivity.start(picker, TestMedia.clip(), TestMedia.CLIP_MS, TestMedia.CLIP_W, TestMedia.CLIP_H, 5);
        View button = open(VideoTrimActivity.class).findViewById(R.id.clip);
        // Real touch events are sent instead of performClick so the taps go through the view's
        // touch handling; the idle between them lets the work queued by the first tap run.
        touch(button, 1, 1, 0);
        shadowOf(getMainLooper()).idle();
        touch(button, 1, 1, 0);
        expectResult();
        // A false from waitFor means no further activity start appeared while it waited.
        assertFalse("a second result", TestMedia.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
    }

    /** Trim closed while its export runs: the export stops, and no result opens. */
    @Test
    public void trimClosedDuringItsExportOpensNoResult() throws Exception {
        VideoTrimActivity.start(picker, TestMedia.clip(), TestMedia.CLIP_MS, TestMedia.CLIP_W, TestMedia.CLIP_H, 5);
        // Kept as a controller so the test can take the screen through pause, stop and destroy
        // itself.
        ActivityController<VideoTrimActivity> trim = Robolectric.buildActivity(VideoTrimActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        trim.get().findViewById(R.id.clip).performClick();
        // Runs main-looper tasks one at a time, at most 100, until the private videoExport field
        // is set, so the screen closes while the export runs and not before it starts.
        for (int i = 0; i < 100 && ReflectionHelpers.getField(trim.get(), "videoExport") == null; i++) {
            shadowOf(getMainLooper()).runOneTask();
        }
        trim.pause().stop().destroy();
        assertFalse(TestMedia.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
    }

    @Test
    public void trimOtherModesOpenTheEditorWithTheRange() throws Exception {
        // Mode 2 hands the range to the curve editor and mode 1 to the speed editor; extras are
        // read under keys resolved from StringTable, with 0 as the default so a missing extra
        // fails the comparison.
        VideoTrimActivity.start(picker, TestMedia.clip(), TestMedia.CLIP_MS, TestMedia.CLIP_W, TestMedia.CLIP_H, 2);
        open(VideoTrimActivity.class).findViewById(R.id.clip).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CurveSpeedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TestMedia.CLIP_MS, next.getIntExtra(StringTable.resolveString(-17983623383411L), 0));
        assertEquals(TestMedia.CLIP_W, next.getIntExtra(StringTable.resolveString(-18017983121779L), 0));

        VideoTrimActivity.start(picker, TestMedia.clip(), TestMedia.CLIP_MS, TestMedia.CLIP_W, TestMedia.CLIP_H, 1);
        open(VideoTrimActivity.class).findViewById(R.id.clip).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoSpeedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TestMedia.CLIP_MS, next.getIntExtra(StringTable.resolveString(-26899975489907L), 0));
        assertEquals(TestMedia.CLIP_H, next.getIntExtra(StringTable.resolveString(-26960105032051L), 0));
    }

    @Test
    public void squareCanvasResizesThePreviewAndExportsToResult() throws Exception {
        // Ratio item 1 is expected to give a square canvas; the idle lets the preview's relayout
        // run before its size is read.
        BackgroundActivity.launch(picker, TestMedia.clip(), TestMedia.CLIP_MS, TestMedia.CLIP_W, TestMedia.CLIP_H);
        Activity editor = open(BackgroundActivity.class);
        RecyclerView ratios = editor.findViewById(R.id.aspectRatioList);
        ratios.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.aspect_ratio_preview).performClick();
        shadowOf(getMainLooper()).idle();
        View preview = editor.findViewById(R.id.surfaceView);
        assertTrue(preview.getWidth() > 0);
        assertEquals("the frame size the engine is told", preview.getWidth(), preview.getHeight());
        RecyclerView backgrounds = editor.findViewById(R.id.backgroundList);
        backgrounds.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.aspect_ratio_image).performClick();
        // The export button brings up the size sheet, so saveAndExpectResult finds it open and
        // only taps the size.
        editor.findViewById(R.id.exportButton).performClick();
        saveAndExpectResult(editor, R.id.bt_normal);
    }

    /**
     * Full HD on the speed editor opens the paywall instead of exporting; on the background editor
     * a 6 minute duration is held back by a dialog even at normal size, and no activity is
     * started.
     */
    @Test
    public void premiumGatesStopTheExport() throws Exception {
        VideoSpeedActivity.launch(picker, TestMedia.clip(), 0, TestMedia.CLIP_MS, TestMedia.CLIP_W, TestMedia.CLIP_H);
        Activity editor = open(VideoSpeedActivity.class);
        editor.findViewById(R.id.addSpeedButton).performClick();
        editor.findViewById(R.id.saveButton).performClick();
        sizeSheet(editor).getView().findViewById(R.id.bt_full_hd).performClick();
        assertEquals(BillingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // 6 * 60 * 1000 = 360,000 ms is passed as the duration, while the file is still the short
        // test clip.
        BackgroundActivity.launch(picker, TestMedia.clip(), 6 * 60 * 1000, TestMedia.CLIP_W, TestMedia.CLIP_H);
        editor = open(BackgroundActivity.class);
        editor.findViewById(R.id.exportButton).performClick();
        sizeSheet(editor).getView().findViewById(R.id.bt_normal).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(TestMedia.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
    }

    /** Builds the activity the last start asked for, with its preview surface created. */
    private <T extends Activity> T open(Class<T> type) throws Exception {
        // Takes the next recorded start and fails if it targets another class, so screens must be
        // opened in the order they were started.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        PreviewSurfaceView surface = activity.findViewById(R.id.surfaceView);
        // The preview's surface callback is called by hand with its own holder so the editor can
        // start its preview without a real surface.
        surface.surfaceCreated(surface.getHolder());
        // The condition never holds, so this call serves only as a wait for waitFor's full span,
        // letting the editor's background start-up run.
        TestMedia.waitFor(() -> false);
        return activity;
    }

    /**
     * Idles the main looper first so a pending fragment transaction is committed, then returns the
     * first SaveMenuFragment among the support fragments, or null if none is attached; the cast
     * requires an AppCompatActivity.
     */
    private static Fragment sizeSheet(Activity activity) {
        shadowOf(getMainLooper()).idle();
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof SaveMenuFragment) {
                return f;
            }
        }
        return null;
    }

    private void saveAndExpectResult(Activity editor, int sizeButton) throws Exception {
        // The sheet may already be open, for example after the export button, and then the save
        // button is not clicked again.
        if (sizeSheet(editor) == null) {
            editor.findViewById(R.id.saveButton).performClick();
        }
        sizeSheet(editor).getView().findViewById(sizeButton).performClick();
        expectResult();
    }

    private void expectResult() throws Exception {
        // Waits for any activity start; peeking leaves it queued so the next line can take it.
        assertTrue(TestMedia.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        // The output path is the intent's string extra under a StringTable key; File.length is 0
        // for an empty file and for a missing one, so the check covers both.
        File out = new File(result.getStringExtra(StringTable.resolveString(-22248525908339L)));
        assertTrue(out.length() > 0);
    }
}
