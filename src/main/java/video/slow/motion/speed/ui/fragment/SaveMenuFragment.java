/*
 * Shows a bottom sheet with three output size buttons and reports the chosen one to a listener as
 * an int code. Each tap closes the sheet first and then passes the code. Both the codes and the
 * button labels depend on whether the device runs below Android P, so a listener must read the
 * code in that context.
 */
package video.slow.motion.speed.ui.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import slowmotion.speedup.slowdown.fastmotion.R;

public class SaveMenuFragment extends BottomSheetDialogFragment{

    /**
     * May stay null, in which case a tap only closes the sheet.
     */
    private OnSavedSizeListener sizeListener;

    public void setOnSavedSizeListener(OnSavedSizeListener listener) {
        this.sizeListener = listener;
    }

    public interface OnSavedSizeListener {
        void onSizeSelected(int savedSize);
    }

    @Override
    public int getTheme() {
        // onCreateDialog passes this same style to the BottomSheetDialog, so the theme is set in
        // one place.
        return R.style.BottomSheetDialogTheme;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_save_menu, container, false);
        MaterialButton btHD = view.findViewById(R.id.bt_hd);
        MaterialButton btFullHD = view.findViewById(R.id.bt_full_hd);
        MaterialButton btNormal = view.findViewById(R.id.bt_normal);

        // Picks the codes sent to the listener. Below P, HD sends 3, Full HD 1 and Normal 4. On P
        // and later, HD sends 1, Full HD 2 and Normal 3. Codes 1 and 3 therefore belong to
        // different buttons in the two cases.
        boolean isLegacy = Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
        btHD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() is called before the listener is notified. The same order is used by
                // all three buttons.
                dismiss();
                if (sizeListener != null) {
                    sizeListener.onSizeSelected(isLegacy ? 3 : 1);
                }
            }
        });

        btFullHD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (sizeListener != null) {
                    sizeListener.onSizeSelected(isLegacy ? 1 : 2);
                }
            }
        });

        btNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (sizeListener != null) {
                    sizeListener.onSizeSelected(isLegacy ? 4 : 3);
                }
            }
        });

        // Labels are replaced only below P; on P and later the buttons keep the text from the
        // layout.
        if (isLegacy) {
            btFullHD.setText("1080P Full HD");
            btHD.setText("720P HD");
            btNormal.setText("480P Normal");
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
