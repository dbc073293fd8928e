/*
 * Drives the home screen from a freshly reset device: its buttons, the permission request and
 * paywall it raises at launch, and the list of saved videos with each row's menu. Each test resets
 * through TestMedia.freshDevice, launches home through AppStart and reads the screens it started
 * in order with next, which removes each recorded start as it reads it. Helpers wait for the list
 * to fill and open a row's popup menu.
 */
package video.slow.motion.speed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.StringTable;

import video.slow.motion.speed.AppStart;
import video.slow.motion.speed.TestMedia;
import video.slow.motion.speed.billing.BillingActivity;
import video.slow.motion.speed.local.video.LocalVideosActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test so stored state from one test does not carry into the next.
     */
    @Before
    public void setUp() throws Exception {
        TestMedia.freshDevice();
    }

    /**
     * Removes and returns the oldest recorded activity start, which also discards starts a test
     * does not check, such as the paywall.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void theButtonsOpenThePickerWithTheirRoutesThePaywallAndTheSettings() throws Exception {
        // On launch home asks for video read access with request code 100, and its first start is
        // the paywall, which must be taken off the queue before the button starts are read.
        MainActivity home = (MainActivity) AppStart.launch(null);
        assertEquals(Manifest.permission.READ_MEDIA_VIDEO, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(100, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals("the self-shown paywall", BillingActivity.class.getName(), target(next()));
        // Buttons are listed in route order, so buttons[route - 1] is the button for routes 1 to
        // 5, and each must open the picker carrying that number as its ROUTE extra.
        int[] buttons = {R.id.normalSpeedButton, R.id.curveSpeedButton, R.id.audioEditorButton, R.id.backgroundButton, R.id.trimButton};
        for (int route = 1; route <= 5; route++) {
            home.findViewById(buttons[route - 1]).performClick();
            Intent picker = next();
            assertEquals(LocalVideosActivity.class.getName(), target(picker));
            assertEquals(route, picker.getIntExtra("ROUTE", 0));
        }
        home.findViewById(R.id.proButton).performClick();
        assertEquals("Home_Click", next().getStringExtra("source"));
        home.findViewById(R.id.settingButton).performClick();
        assertEquals(SettingActivity.class.getName(), target(next()));
    }

    /**
     * Waits until the list has both a child view and adapter items, then returns the first row.
     */
    private static View row(RecyclerView list) throws InterruptedException {
        TestMedia.waitFor(() -> list.getChildCount() > 0 && list.getAdapter().getItemCount() > 0);
        return list.getChildAt(0);
    }

    /**
     * Opens the row's more menu, clicks the given entry in the newest popup and returns that
     * entry.
     */
    private static View menu(View row, int entry) {
        row.findViewById(R.id.iv_more).performClick();
        View item = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry);
        item.performClick();
        return item;
    }

    @Test
    public void aSavedVideoIsListedOpensTheResultAndItsMenuAddsAudioSharesRenamesAndDeletes() throws Exception {
        // Places a copy of the clip under Movies in the folder named from StringTable and
        // registers it as a video row; its id builds the content URIs checked below.
        String folder = StringTable.resolveString(-21922108393843L);
        String path = TestMedia.copy("/media/clip.mp4", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), folder + "/work.mp4"));
        long id = TestMedia.insertVideo(path, folder);
        MainActivity home = (MainActivity) AppStart.launch(null);
        // Discards the paywall start made at launch.
        next();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        View row = row(list);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.emptyView).getVisibility());
        assertEquals("work.mp4", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        row.performClick();
        Intent result = next();
        assertEquals(ResultActivity.class.getName(), target(result));
        // The extras are checked through the bundle's string form, so the test passes whichever
        // key carries the content URI.
        assertTrue(result.getExtras().toString().contains("content://media/external/video/media/" + id));

        menu(row, R.id.tv_add);
        Intent addAudio = next();
        assertEquals(AddAudioActivity.class.getName(), target(addAudio));
        assertTrue(addAudio.getExtras().toString().contains(path));

        menu(row, R.id.tv_share);
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content://media/external/video/media/" + id, share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        menu(row, R.id.tv_rename);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        // The rename dialog's confirm button starts disabled and typing a name enables it; the
        // list should then show the new name with the .mp4 extension kept.
        assertFalse(rename.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((EditText) rename.findViewById(R.id.edit_text)).setText("holiday");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestMedia.waitFor(() -> list.getChildCount() > 0
                && "holiday.mp4".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString())));

        // The first row is looked up again after the rename; once the delete is confirmed the
        // empty view shows and the adapter holds no items.
        menu(list.getChildAt(0), R.id.tv_del);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestMedia.waitFor(() -> home.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
