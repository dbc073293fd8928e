package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Styles a window's status bar: either the content is laid out below a bar of the given colour
 * (fitWindow true, the default), or the content runs behind a transparent bar (false). Light asks
 * for dark status bar icons; where the platform has none (before API 23), the bar takes the
 * default colour instead, so the icons stay readable. Nothing changes until apply().
 */
public class SystemBarHelper {
    private final Window window;
    private boolean fitWindow = true;
    private int color = Color.BLACK;
    private int defaultColor = Color.BLACK;
    private boolean light;

    private SystemBarHelper(Window window) {
        this.window = window;
    }

    public static SystemBarHelper with(Activity activity) {
        return new SystemBarHelper(activity.getWindow());
    }

    /**
     * A dialog fragment styles its own dialog's window; any other fragment its activity's.
     */
    public static SystemBarHelper with(Fragment fragment) {
        Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
        if (dialog != null) {
            return new SystemBarHelper(dialog.getWindow());
        }
        Activity activity = fragment.getActivity();
        return new SystemBarHelper(activity != null ? activity.getWindow() : null);
    }

    public SystemBarHelper fitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
        return this;
    }

    public SystemBarHelper setFitWindow(boolean fitWindow) {
        return fitWindow(fitWindow);
    }

    public SystemBarHelper setColor(int color) {
        this.color = color;
        return this;
    }

    public SystemBarHelper setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        return this;
    }

    public SystemBarHelper setLight(boolean light) {
        this.light = light;
        return this;
    }

    public void apply() {
        if (window == null) {
            return;
        }
        WindowCompat.setDecorFitsSystemWindows(window, fitWindow);
        int barColor = fitWindow ? color : Color.TRANSPARENT;
        if (light && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            barColor = defaultColor;
        }
        window.setStatusBarColor(barColor);
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }
}
