package video.slow.motion.speed;

import android.app.Application;

import unnamed.NativeAdCache;

/**
 * The Application. It is the app-wide context the code reads (Java as
 * SlowMotionApp.Companion.getApp(), Kotlin as SlowMotionApp.app and SlowMotionApp.getApp()), and
 * it starts the native ad cache and the app-open ad manager.
 */
public class SlowMotionApp extends Application {

    /**
     * The running Application, set in onCreate.
     */
    public static SlowMotionApp app;

    /**
     * The companion object Java callers reach the Application through.
     */
    public static final Companion Companion = new Companion();

    public static SlowMotionApp getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        NativeAdCache.getInstance().init(this);
        // Registers itself for activity and process lifecycle callbacks.
        new AppOpenManager(this);
    }

    public static final class Companion {
        private Companion() {
        }

        public SlowMotionApp getApp() {
            return app;
        }
    }
}
