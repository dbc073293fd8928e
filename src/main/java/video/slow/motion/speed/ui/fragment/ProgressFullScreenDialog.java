/*
 * Shows a full-screen progress overlay inside the activity's content view with no way for the user
 * to leave it. show adds the fragment with an empty Bundle and stores the listener. onResume
 * focuses the root view so that isBackKey can swallow back presses. Touches and clicks are
 * consumed by the root view, there is no close control or interrupt prompt, and the caller ends it
 * with dismiss(). The listener only ever gets onDismiss(false), sent from onDestroyView.
 */
package video.slow.motion.speed.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.SystemBarHelper;

public class ProgressFullScreenDialog extends DialogFragment {

    private Handler handler = new Handler();
    /**
     * Only ever told onDismiss(false); no path in this class reports a cancel.
     */
    private OnProgressDismissListener dismissListener;
    private TextView progressText;

    public interface OnProgressDismissListener {
        void onDismiss(boolean isCancel);
    }

    /**
     * commit() only schedules the add into android.R.id.content, so the view and the back-key
     * handling exist only after the transaction runs.
     */
    public static ProgressFullScreenDialog show(AppCompatActivity activity, OnProgressDismissListener listener) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        ProgressFullScreenDialog fragment = new ProgressFullScreenDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setOnDismissListener(listener);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(android.R.id.content, fragment).commit();

        return fragment;
    }

    /**
     * Swallows back on key-down and does nothing else, so back neither closes the overlay nor
     * reaches the activity while the root view has focus. It is static because it reads no
     * instance state.
     */
    private static boolean isBackKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
        }
        return false;
    }

    public void setOnDismissListener(OnProgressDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
        }
        getView().requestFocus();
        // Focus in touch mode is needed so the root view gets key events for isBackKey; this is
        // redone on each resume.
        getView().setOnKeyListener(ProgressFullScreenDialog::isBackKey);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_progress, container, false);
        // Consume clicks and touches so the views underneath stay inactive
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        progressText = rootView.findViewById(R.id.tv_progress);
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SystemBarHelper.with(this)
                .fitWindow(false)
                .apply();
    }

    @Override
    public void dismiss() {
        // Only calls the base class; unlike ProgressFragment, there is no second dialog to close.
        super.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        // Sent on every view teardown while a listener is set, whether dismiss() caused it or the
        // fragment was removed some other way.
        if (dismissListener != null) {
            dismissListener.onDismiss(false);
        }
    }
}
