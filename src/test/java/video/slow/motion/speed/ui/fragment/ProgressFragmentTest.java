/*
 * Shows the export progress fragment on a bare AppCompatActivity and checks that the percentage
 * label and the back key behave. Back raises a confirmation dialog without reporting anything, and
 * only its positive button reports a single true and removes the fragment.
 */
package video.slow.motion.speed.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

/**
 * The export overlay: it shows the percentage, and back asks before it reports a cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgressFragmentTest {

    @Test
    public void backAsksAndYesReportsACancel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> dismissals = new ArrayList<>();
        ProgressFragment fragment = ProgressFragment.show(activity, dismissals::add);
        // Running the main looper lets the fragment transaction commit, so getView() is non-null
        // below.
        shadowOf(Looper.getMainLooper()).idle();
        fragment.setProgress(42);
        assertEquals("42%", ((TextView) fragment.getView().findViewById(R.id.tv_progress)).getText().toString());

        // The back key goes to the fragment's own view, not to the activity.
        fragment.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The prompt alone reports nothing; the listener stays silent until a button is pressed.
        assertTrue(dismissals.isEmpty());

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one report, true, means the positive button produced no second, non-cancel
        // dismissal.
        assertEquals("the cancel alone", List.of(true), dismissals);
        assertFalse(fragment.isAdded());
    }
}
