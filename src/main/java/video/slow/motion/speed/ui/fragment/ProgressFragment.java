/*
 * Shows a blocking progress overlay with a percentage label inside the activity's content view,
 * reporting to one listener how it ended. The static show and showWithAudio methods fill the
 * argument Bundle, attach the listener and add the fragment to android.R.id.content, and
 * onCreateView reads those arguments back. A back press opens a yes/no prompt when interrupts are
 * enabled. A confirmed prompt reports onDismiss(true) and clears the listener. Any other teardown,
 * such as the close button, reports onDismiss(false) from onDestroyView. setProgress works only
 * once onCreateView has bound the label.
 */
package video.slow.motion.speed.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.SystemBarHelper;

public class ProgressFragment extends DialogFragment {

    /**
     * Interrupt prompt built by showInterruptDialog; dismiss() closes it and sets the field to
     * null when it is still showing, but closing it with No leaves the field set.
     */
    private AlertDialog dialog;
    private Handler handler = new Handler();
    /**
     * Receives the single outcome report; it is set to null right after a confirmed interrupt so
     * that onDestroyView reports nothing more.
     */
    private OnProgressDismissListener dismissListener;
    /**
     * Starts as true and is replaced in onCreateView by the "interrupt" argument; when false, back
     * is still swallowed but no prompt appears.
     */
    private boolean interruptEnabled = true;
    private TextView progressText;

    /**
     * Key listener attached to the root view in onResume. Back key-down returns true whether or
     * not the prompt opens, so back does not leave this screen; back key-up and other keys return
     * false and pass on.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (interruptEnabled) {
                    showInterruptDialog();
                }
                return true;
            }
        }
        return false;
    }

    public interface OnProgressDismissListener {
        void onDismiss(boolean isCancel);
    }

    /**
     * Same as show, but also stores the audio and interrupt flags under "audio" and "interrupt".
     * commit() only schedules the transaction, so the returned fragment has no view yet, and
     * setProgress must wait until onCreateView has run.
     */
    public static ProgressFragment showWithAudio(AppCompatActivity activity, OnProgressDismissListener listener, boolean hasAudio, boolean interruptEnabled) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        ProgressFragment fragment = new ProgressFragment();
        Bundle args = new Bundle();
        args.putBoolean("audio", hasAudio);
        args.putBoolean("interrupt", interruptEnabled);
        fragment.setArguments(args);
        fragment.setOnDismissListener(listener);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(android.R.id.content, fragment).commit();

        return fragment;
    }

    /**
     * Each call builds a new dialog and overwrites the field, so only the latest one is reachable
     * from dismiss().
     */
    private void showInterruptDialog() {
        dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.interrupt_dialog_title)
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes calls dismiss() first, then reports onDismiss(true) alone: the
                        // listener is dropped, so the teardown reports no onDismiss(false) after
                        // it. No only closes the prompt and leaves the progress view in place.
                        dialog.dismiss();
                        ProgressFragment.this.dismiss();
                        if (dismissListener != null) {
                            dismissListener.onDismiss(true);
                            dismissListener = null;
                        }
                    }
                }).create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The field is checked because dismiss() sets it to null once the prompt has been
                // closed.
                if (ProgressFragment.this.dialog != null) {
                    Button positive = ProgressFragment.this.dialog.getButton(Dialog.BUTTON_POSITIVE);
                    if (positive != null) {
                        positive.setTextColor(Color.parseColor("#4221BD"));
                    }
                    Button negative = ProgressFragment.this.dialog.getButton(Dialog.BUTTON_NEGATIVE);
                    if (negative != null) {
                        negative.setTextColor(Color.parseColor("#9b9b9b"));
                    }
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * The Bundle has no keys, so onCreateView finds no "interrupt" entry and interruptEnabled
     * stays true; back presses will ask before cancelling.
     */
    public static ProgressFragment show(AppCompatActivity activity, OnProgressDismissListener listener) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        ProgressFragment fragment = new ProgressFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.setOnDismissListener(listener);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(android.R.id.content, fragment).commit();

        return fragment;
    }

    /**
     * Closes without the prompt and without the cancel flag, so the listener later gets
     * onDismiss(false) from onDestroyView.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
        }
        getView().requestFocus();
        // Focus is taken in touch mode so the root view gets key events and handleBackKey sees
        // back presses; this runs again on every resume.
        getView().setOnKeyListener(this::handleBackKey);
    }

    /**
     * Shows the raw value followed by a percent sign, for example 42 becomes "42%"; there is no
     * clamping, so the caller keeps the value in range.
     */
    public void setProgress(int progress) {
        progressText.setText(progress + "%");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature has to run before the dialog's content is set, so it is done here
        // right after the base class creates the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_progress, container, false);
        // Consume clicks and touches so the views underneath stay inactive
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        Bundle args = getArguments();
        if (args != null) {
            boolean hasAudio = args.getBoolean("audio");
            // A missing key falls back to true, matching the field's default; for example the
            // empty Bundle from show leaves interrupts on.
            interruptEnabled = args.getBoolean("interrupt", true);
        }
        rootView.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
        progressText = rootView.findViewById(R.id.tv_progress);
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
        // The fragment is removed first, then a prompt that is still open is closed and the field
        // cleared, which is what the onShow null check relies on.
        super.dismiss();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Replaces any earlier listener; passing null stops both the cancel report and the
     * onDismiss(false) report.
     */
    public void setOnDismissListener(OnProgressDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDestroyView() {
        // Pending handler messages are dropped before the listener, if still set, hears
        // onDismiss(false); after a confirmed interrupt it is already null, so only the cancel is
        // reported.
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        if (dismissListener != null) {
            dismissListener.onDismiss(false);
        }
    }
}
