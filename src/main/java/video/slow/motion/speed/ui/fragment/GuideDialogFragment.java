/*
 * A full-screen guide that covers the activity's content until the user taps the finish view or
 * presses back. showGuide adds it straight into the activity's content container, not as a
 * separate dialog window. While the guide is resumed, its root view takes focus so that key
 * presses reach its own back-key handler. Both the finish view and the back key close it through
 * dismiss().
 */
package video.slow.motion.speed.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import slowmotion.speedup.slowdown.fastmotion.R;

public class GuideDialogFragment extends DialogFragment {

    public static void showGuide(AppCompatActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        GuideDialogFragment guide = new GuideDialogFragment();
        FragmentTransaction transaction = manager.beginTransaction();
        // The open transition animates the guide in, and commit only schedules the transaction, so
        // the guide appears shortly after this returns.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, guide);
        transaction.commit();
    }

    private View finishView;

    private DialogInterface.OnDismissListener dismissListener;

    private void onFinishClicked(View v) {
        dismiss();
    }

    private boolean onGuideKey(View v, int keyCode, KeyEvent event) {
        // Only the back key's ACTION_DOWN is consumed by returning true, so the activity doesn't
        // also handle it; the matching ACTION_UP and all other keys return false and pass on.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            // The root view must be focusable in touch mode and hold focus, or its key listener
            // never receives the back key.
            getView().setFocusableInTouchMode(true);
        }
        getView().requestFocus();
        getView().setOnKeyListener(this::onGuideKey);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // This takes effect only when the fragment is shown in its own dialog window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_guide, container, false);
        finishView = rootView.findViewById(R.id.finishView);
        finishView.setOnClickListener(this::onFinishClicked);

        // Swallow clicks so they don't reach the views underneath the guide
        rootView.setOnClickListener(v -> {
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }
}
