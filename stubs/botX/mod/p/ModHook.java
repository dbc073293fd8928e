/* Stand-in for botX.mod.p, outside code of unknown purpose (does nothing): see README, Stand-ins. */
package botX.mod.p;

import android.app.Activity;

/**
 * Stand-in for botX.mod.p.ModHook, outside code of unknown purpose that the home screen calls on
 * resume. It does nothing, and touches neither the premium state nor anything else.
 */
public final class ModHook {
    private ModHook() {
    }

    public static void onActivityResume(Activity activity) {
    }
}
