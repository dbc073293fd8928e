/*
 * Checks the result screen opened the way an editor opens it: saving into the gallery, sharing,
 * the interstitial and rate prompts, and leaving. A nested content provider registered under the
 * media authority takes the gallery inserts, gives each row a cache file written through
 * Robolectric's content resolver shadow, and records which streams were closed and which rows
 * deleted. The start helper launches the screen from a plain activity and builds the recorded
 * intent, and openAndSave waits until the save button reads as the share label. Tests also touch
 * shared state: default preferences, the ad manager singleton and the purchase store.
 */
package video.slow.motion.speed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;
import unnamed.FileUtils;
import unnamed.InterstitialAdManager;
import unnamed.PremiumChecker;
import unnamed.PurchaseStore;
import unnamed.RateDialog;
import unnamed.StringTable;
import video.slow.motion.speed.TestMedia;

/**
 * The result screen as the editors open it: save into the gallery's folder, share, rate prompt, leave.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultActivityTest {
    /** The device's MediaStore for saves: each insert is a row whose file openFile writes. */
    public static class GalleryProvider extends ContentProvider {
        /**
         * Static so tests can read what the provider saw; onCreate empties them, and setUp
         * registers a provider before each test.
         */
        static final List<ContentValues> rows = new ArrayList<>();
        static final List<Uri> closed = new ArrayList<>();
        static final List<Uri> deleted = new ArrayList<>();

        /**
         * Maps a row URI to gallery-<last segment> in the cache dir, so .../media/1 becomes
         * gallery-1.
         */
        static File file(Uri uri) {
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery-" + uri.getLastPathSegment());
        }

        @Override
        public boolean onCreate() {
            rows.clear();
            closed.clear();
            deleted.clear();
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Row ids count up from 1 with each insert, so the first save in a test gets the .../1
            // URI the tests check.
            Uri row = Uri.withAppendedPath(uri, String.valueOf(rows.size()));
            // Tells Robolectric's content resolver shadow what an output stream opened on this row
            // is: a stream to the row's file whose close records the row in closed.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
                try {
                    return new FileOutputStream(file(row)) {
                        @Override
                        public void close() throws IOException {
                            closed.add(row);
                            super.close();
                        }
                    };
                } catch (IOException e) {
                    // The supplier lambda cannot throw a checked exception, so a failure to open
                    // the file is rethrown unchecked.
                    throw new IllegalStateException(e);
                }
            });
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            // Records the deletion and reports one row removed, without touching the row's file.
            deleted.add(uri);
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private Application app;
    private String clip;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        clip = TestMedia.clip();
    }

    /** Opens the screen as an editor does after an export (not yet saved, add-audio allowed). */
    private ActivityController<ResultActivity> start(boolean exported) {
        // A plain activity launches the screen as an editor would; the intent it records is then
        // built into the activity under test.
        android.app.Activity editor = Robolectric.setupActivity(android.app.Activity.class);
        ResultActivity.launch(editor, clip, exported, true, false);
        Intent intent = shadowOf(editor).getNextStartedActivity();
        return Robolectric.buildActivity(ResultActivity.class, intent).setup();
    }

    private ResultActivity open(boolean exported) {
        return start(exported).get();
    }

    private static TextView saveButton(ResultActivity activity) {
        return activity.findViewById(R.id.btnSave);
    }

    private ResultActivity openAndSave() throws Exception {
        ResultActivity activity = open(false);
        saveButton(activity).performClick();
        // The save has finished once the button's text reads as the share label.
        assertTrue(TestMedia.waitFor(() -> activity.getString(R.string.share_video).equals(saveButton(activity).getText().toString())));
        return activity;
    }

    @Test
    public void saveCopiesIntoTheGalleryFolderThenTheButtonShares() throws Exception {
        ResultActivity activity = openAndSave();

        // Exactly one gallery row, whose column under a StringTable key must hold the Movies
        // directory plus the folder name from StringTable.
        assertEquals(1, GalleryProvider.rows.size());
        ContentValues row = GalleryProvider.rows.get(0);
        assertEquals(Environment.DIRECTORY_MOVIES + File.separator + StringTable.resolveString(-21922108393843L),
                row.getAsString(StringTable.resolveString(-21861978851699L)));
        // The bytes written through row 1's stream match the clip's size.
        assertEquals(new File(clip).length(), GalleryProvider.file(Uri.parse("content://media/external/video/media/1")).length());
    }

    /** A save whose video can't be read: the gallery entry's stream is closed and the entry removed. */
    @Test
    public void aFailedSaveLeavesNoGalleryEntry() throws Exception {
        // Points the clip at a file that is never created, so reading it fails after the gallery
        // row has been inserted.
        clip = new File(app.getCacheDir(), "missing.mp4").getPath();
        ResultActivity activity = open(false);
        saveButton(activity).performClick();
        // The button is enabled again once the failed save has ended.
        assertTrue(TestMedia.waitFor(() -> saveButton(activity).isEnabled()));
        Uri row = Uri.parse("content://media/external/video/media/1");
        // List.of equality means row 1's stream was closed and the row deleted exactly once each.
        assertEquals(List.of(row), GalleryProvider.closed);
        assertEquals(List.of(row), GalleryProvider.deleted);
    }

    @Test
    public void anExportedVideoSharesThroughTheFileProvider() throws Exception {
        // With exported true the save button shares at once instead of saving, so the clip is
        // first copied into the export directory as 1.mp4.
        clip = FileUtils.getExportDir(app) + "1.mp4";
        java.nio.file.Files.copy(java.nio.file.Paths.get(TestMedia.clip()), java.nio.file.Paths.get(clip));
        ResultActivity activity = open(true);
        saveButton(activity).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(StringTable.resolveString(-20899906177395L));
        // The shared URI's authority is the package name plus a suffix from StringTable.
        assertEquals(app.getPackageName() + StringTable.resolveString(-20856956504435L), uri.getAuthority());
        // Querying the shared URI through the app's resolver must report the clip's byte count in
        // its _size column.
        try (Cursor file = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(new File(clip).length(), file.getLong(file.getColumnIndex("_size")));
        }
    }

    /** Unpaid: an interstitial ready under the screen's placement is shown as it opens; closing drops the native ad's callback. */
    @Test
    public void theReadyInterstitialIsShownAndTheNativeCallbackCleared() throws Exception {
        String placement = StringTable.resolveString(-23086044531059L);
        // Loads an interstitial for the screen's placement and idles the main looper so it is
        // ready before the screen opens.
        InterstitialAdManager.getInstance().loadAd(placement, app);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ActivityController<ResultActivity> result = start(false);
        // No longer ready means the screen took the ad and showed it.
        assertFalse("shown", InterstitialAdManager.getInstance().isAdReady(placement));
        result.destroy();
        // After destroy the native ad callback map no longer holds the screen's key.
        assertFalse(TestMedia.nativeAdCallbacks().containsKey(StringTable.resolveString(-22733857212787L)));
    }

    /** Paid: a ready interstitial is not shown as the screen opens. */
    @Test
    public void aPaidUserGetsNoInterstitial() throws Exception {
        TestMedia.freshDevice();
        String placement = StringTable.resolveString(-23086044531059L);
        InterstitialAdManager.getInstance().loadAd(placement, app);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Recorded as a lifetime buyer after the ad has loaded; the finally block rewrites the
        // record whether or not the assertion passes, because the purchase store outlives this
        // test.
        PurchaseStore.saveLifetime(PremiumChecker.LIFETIME_SKU);
        try {
            start(false);
            assertTrue("not shown", InterstitialAdManager.getInstance().isAdReady(placement));
        } finally {
            PurchaseStore.saveLifetime("");
        }
    }

    @Test
    public void ratePromptOnlyWhenNotRatedNotShownWithinFourHoursAndFewerThanTenTimes() throws Exception {
        // First save: a RateDialog is shown and the counter preference under a StringTable key
        // reads 1.
        openAndSave();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt(StringTable.resolveString(-23442526816627L), 0));

        // Clears Robolectric's latest dialog so the next check cannot see the previous prompt.
        ShadowDialog.reset();
        openAndSave();
        assertFalse("shown less than four hours ago", ShadowDialog.getLatestDialog() instanceof RateDialog);

        // With the long preference set to 0 and the counter at 10, the assertion expects the
        // ten-showing limit to hold the prompt back.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong(StringTable.resolveString(-23369512372595L), 0L)
                .putInt(StringTable.resolveString(-23442526816627L), 10).commit();
        openAndSave();
        assertFalse("shown ten times", ShadowDialog.getLatestDialog() instanceof RateDialog);

        // Counter back to 0 with the boolean preference set: the assertion expects that flag alone
        // to stop the prompt.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt(StringTable.resolveString(-23442526816627L), 0)
                .putBoolean(StringTable.resolveString(-23343742568819L), true).commit();
        openAndSave();
        assertFalse("rated", ShadowDialog.getLatestDialog() instanceof RateDialog);
    }

    @Test
    public void leavingAnUnsavedVideoAsksFirstASavedOneLeavesAtOnce() throws Exception {
        // Unsaved: Back asks first, and the screen finishes only after the dialog's positive
        // button is clicked and the looper idles.
        ResultActivity unsaved = open(false);
        unsaved.findViewById(R.id.btnBack).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertFalse(unsaved.isFinishing());
        ((androidx.appcompat.app.AlertDialog) ask).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(unsaved.isFinishing());

        // Saved: Back finishes at once with no dialog.
        ResultActivity saved = openAndSave();
        saved.findViewById(R.id.btnBack).performClick();
        assertTrue(saved.isFinishing());
    }
}
