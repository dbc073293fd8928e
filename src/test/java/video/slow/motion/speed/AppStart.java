/*
 * Starts the app the way Android does and checks what the user sees. launch() creates every
 * content provider from the manifest, starts the launcher activity, steps the main looper through
 * the splash while recording its slogans, then starts the home activity the splash asked for.
 * dump() turns the visible view tree into indented text, which the first test prints, writes to a
 * file and searches for the home screen's view ids. The second test opens every manifest activity,
 * giving the editors and the result screen the test clip through the intents their own launch
 * helpers build.
 */
package video.slow.motion.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import video.slow.motion.speed.billing.BillingActivity;
import video.slow.motion.speed.ui.AddAudioActivity;
import video.slow.motion.speed.ui.BackgroundActivity;
import video.slow.motion.speed.ui.CurveSpeedActivity;
import video.slow.motion.speed.ui.MainActivity;
import video.slow.motion.speed.ui.ResultActivity;
import video.slow.motion.speed.ui.VideoSpeedActivity;
import video.slow.motion.speed.ui.VideoTrimActivity;

/**
 * Starts the app as Android does (the Application and the content providers from the manifest,
 * then its LAUNCHER activity),
 * runs the splash to the home screen and prints what is on screen (also to target/app-start.txt):
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Before
    public void setUp() throws Exception {
        // Each test starts from the state a newly installed device has.
        TestMedia.freshDevice();
    }

    /**
     * The manifest's content providers, created; the launcher activity, started; the splash's
     * slogans as they appeared; home, started from it.
     */
    public static Activity launch(List<String> slogans) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so the test follows whatever activity is
        // declared there.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's content providers, created before any activity as Android does when
        // the process starts (lifecycle-process's starts the process lifecycle).
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Each provider is created with its manifest entry, as at process start.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(type, launcher).setup().get();
        // At most four steps, 650 ms and then 1050 ms each, up to 3800 ms; a slogan is read after
        // each step while the splash is still open.
        for (int i = 0; i < 4 && !splash.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? 650 : 1050));
            if (slogans != null && !splash.isFinishing()) {
                slogans.add(((TextView) splash.findViewById(slowmotion.speedup.slowdown.fastmotion.R.id.sloganView)).getText().toString());
            }
        }
        // The splash's last started activity is taken as home.
        Intent home = shadowOf(app).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class), home).setup().get();
        int[] ticks = {0};
        // The condition turns true on its 21st check, so waitFor keeps going for 20 checks.
        TestMedia.waitFor(() -> ++ticks[0] > 20); // the recent list's query, on the loader's thread
        return main;
    }

    /** One line a visible view: class, id name and text, indented by depth. */
    public static String dump(View view, String indent) {
        // Hidden views and all their children are left out of the dump.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids not defined in resources throw here, and the number is printed instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        line.append('\n');
        // Children follow their parent, each level indented by two more spaces.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                line.append(dump(group.getChildAt(i), indent + "  "));
            }
        }
        return line.toString();
    }

    @Test
    public void theSplashShowsItsSlogansThenHomeHasItsButtonsAndAnEmptyRecentList() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SlowMotionApp);
        List<String> slogans = new ArrayList<>();
        Activity home = launch(slogans);
        String screen = "Application: " + RuntimeEnvironment.getApplication().getClass().getName()
                + "\nSplash slogans: " + slogans + "\nOn screen: " + home.getClass().getName() + "\n"
                + dump(home.findViewById(android.R.id.content), "  ");
        System.out.println(screen);
        // The path is relative to the working directory.
        Files.write(new File("target/app-start.txt").toPath(), screen.getBytes());

        assertEquals(List.of("make magic slow-mo effect", "slow down and speed up", "Slow Motion"), slogans);
        assertTrue(home instanceof MainActivity);
        // Each id must appear as "#id", which dump only writes for visible views.
        for (String id : new String[]{"normalSpeedButton", "curveSpeedButton", "audioEditorButton", "backgroundButton",
                "trimButton", "proButton", "settingButton", "recyclerView", "emptyView"}) {
            assertTrue(id, screen.contains("#" + id));
        }
    }

    /** Every activity of the manifest opens; the editors and the result screen get the test clip. */
    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A plain activity to start from, so every launch helper's intent is recorded on it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String clip = TestMedia.clip();
        int ms = TestMedia.CLIP_MS, w = TestMedia.CLIP_W, h = TestMedia.CLIP_H;
        VideoSpeedActivity.launch(from, clip, 0, ms, w, h);
        CurveSpeedActivity.launch(from, clip, 0, ms, w, h);
        VideoTrimActivity.start(from, clip, ms, w, h, 5);
        BackgroundActivity.launch(from, clip, ms, w, h);
        AddAudioActivity.start(from, clip, ms, w, h, false);
        ResultActivity.launch(from, clip, true, false, false);
        BillingActivity.start(from, "AppStart");
        List<Intent> intents = new ArrayList<>();
        // Takes every started intent until the queue is empty.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            intents.add(i);
        }
        ActivityInfo[] activities = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // An activity with no recorded intent gets a bare one naming its class.
        for (ActivityInfo info : activities) {
            Intent intent = new Intent().setClassName(app, info.name);
            for (Intent started : intents) {
                // If more than one intent names this activity, the last one is used.
                if (started.getComponent().getClassName().equals(info.name)) intent = started;
            }
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
            assertNotNull(info.name, activity.getWindow().getDecorView());
        }
    }
}
