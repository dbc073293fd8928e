/*
 * Plays back a finished video and lets the user either save it to the device gallery or share it,
 * once it is saved or when it arrives already exported. launch packs the path and three flags into
 * intent extras that onCreate reads back. The save button runs SaveVideoTask off the main thread,
 * and its onPostExecute switches the activity into share mode by replacing videoPath and setting
 * isExported. Leaving goes through showExitDialog, which asks for confirmation only while the
 * video is unsaved, and finishWithAd, which puts an interstitial before finish when one is ready.
 * Non-premium users also get a native ad through the NativeAdCallback methods.
 */
package video.slow.motion.speed.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.anythink.nativead.api.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jeffmony.media.MediaSdk;
import com.jeffmony.media.video.IVideoExtract;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import slowmotion.speedup.slowdown.fastmotion.R;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import unnamed.ToastUtil;
import unnamed.AnalyticsLogger;
import unnamed.FileUtils;
import unnamed.NativeAdCache;
import unnamed.PremiumChecker;
import unnamed.RateDialog;
import unnamed.StringTable;
import unnamed.ActivityResultBinding;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import unnamed.InterstitialAdManager;

import video.slow.motion.speed.SlowMotionApp;
import video.slow.motion.speed.topon.InterstitialAlphaAdListener;
import video.slow.motion.speed.topon.NativeAdCallback;

public class ResultActivity extends AppCompatActivity implements NativeAdCallback {
    /**
     * Set when the activity opens with an exported video or when the save copy fails; while set,
     * showRateDialog skips the rating prompt.
     */
    private boolean saveFailed;
    private boolean showEditButton;
    private boolean keepAudio;
    private ActivityResultBinding binding;
    /**
     * The path that is played and shared; after a successful save it is replaced by the saved
     * location, while originalPath keeps the intent's value for the add-audio screen.
     */
    private String videoPath;
    private String originalPath;
    private Handler handler = new Handler();
    private ProgressDialog progressDialog;
    /**
     * True once the video needs no saving: it turns the save button into a share button and lets
     * back finish without confirmation.
     */
    private boolean isExported;
    private static final String tag = StringTable.resolveString(-23511246293363L);


    // Shows the exit interstitial when one is ready; finishes afterwards if requested.
    private void finishWithAd(boolean goBack) {
        if (InterstitialAdManager.getInstance().isAdReady(StringTable.resolveString(-23086044531059L))) {
            InterstitialAdManager.getInstance().showInterstitial(ResultActivity.this, StringTable.resolveString(-23086044531059L), new InterstitialAlphaAdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdError() {
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClose(boolean adShown) {
                    // finish runs on close whatever adShown reports, so the screen leaves even if
                    // the ad did not display.
                    if (goBack) {
                        finish();
                    }
                }
            });
        } else {
            // Without a ready ad, a call with goBack false does nothing at all.
            if (goBack) {
                finish();
            }
        }
    }

    /**
     * Runs after a successful save and either shows the rating dialog and returns, or falls back
     * to an interstitial that leaves the activity open. The three preference values are only read
     * here; nothing in this method updates them.
     */
    private void showRateDialog() {
        if (!saveFailed) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(ResultActivity.this);
            boolean rated = sharedPreferences.getBoolean(StringTable.resolveString(-23343742568819L), false);
            // showTime defaults to 0, so on a first run the elapsed time far exceeds four hours
            // (14,400,000 ms); a dialog last shown three hours ago (10,800,000 ms) fails the check
            // and leads to finishWithAd(false).
            long showTime = sharedPreferences.getLong(StringTable.resolveString(-23369512372595L), 0L);
            // At most every four hours and fewer than ten times in total.
            if (!rated && System.currentTimeMillis() - showTime > 1000 * 60 * 60 * 4L && sharedPreferences.getInt(StringTable.resolveString(-23442526816627L), 0) < 10) {
                RateDialog dialog = new RateDialog(ResultActivity.this);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
                dialog.show();
                return;
            }
        }
        finishWithAd(false);
    }

    private void showExitDialog() {
        // Once exported, back finishes at once with neither confirmation nor interstitial; before
        // that, the positive button leaves through finishWithAd(true) and the negative one only
        // closes the dialog.
        if (isExported) {
            finish();
            return;
        }
        Dialog dialog = new AlertDialog.Builder(ResultActivity.this)
                .setTitle(R.string.dialog_result_exit_title)
                .setPositiveButton(StringTable.resolveString(-23055979759987L), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finishWithAd(true);
                    }
                }).setNegativeButton(StringTable.resolveString(-23073159629171L), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    private void showSaveProgress() {
        // No dialog is shown while the activity is finishing; onPostExecute copes by testing
        // progressDialog for null and isShowing before dismissing it.
        if (!isFinishing()) {
            progressDialog = new ProgressDialog(ResultActivity.this);
            progressDialog.setMessage(getString(R.string.save_dialog_msg));
            progressDialog.setCanceledOnTouchOutside(false);
            // Not cancelable, so the user cannot dismiss it while SaveVideoTask is copying; only
            // onPostExecute closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * The four extras use the same keys that onCreate reads: allowAddAudio becomes showEditButton
     * and isAddedAudio becomes keepAudio, each defaulting to false when absent.
     */
    public static void launch(Context context, String videoPath, boolean isExport, boolean allowAddAudio, boolean isAddedAudio) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra(StringTable.resolveString(-22248525908339L), videoPath);
        intent.putExtra(StringTable.resolveString(-22270000744819L), isExport);
        intent.putExtra(StringTable.resolveString(-22308655450483L), allowAddAudio);
        intent.putExtra(StringTable.resolveString(-22347310156147L), isAddedAudio);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_result);

        videoPath = getIntent().getStringExtra(StringTable.resolveString(-22248525908339L));
        // videoPath may be replaced after a save, so the intent path is kept separately for the
        // add-audio screen.
        originalPath = videoPath;
        isExported = getIntent().getBooleanExtra(StringTable.resolveString(-22270000744819L), false);
        showEditButton = getIntent().getBooleanExtra(StringTable.resolveString(-22308655450483L), false);
        keepAudio = getIntent().getBooleanExtra(StringTable.resolveString(-22347310156147L), false);
        if (isExported) {
            binding.btnSave.setText(R.string.share_video);
            // Starts in share mode; setting saveFailed here also makes showRateDialog skip the
            // rating prompt.
            saveFailed = true;
        } else {
            FirebaseAnalytics.getInstance(this).logEvent(StringTable.resolveString(-22531993749875L), null);
            AnalyticsLogger.logEvent(StringTable.resolveString(-22596418259315L));
        }
        if (showEditButton) {
            binding.btnAddAudio.setVisibility(View.VISIBLE);
            binding.btnAddAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // finish only schedules the teardown, so the rest of this handler still runs
                    // and can use this activity as the context for AddAudioActivity.start.
                    finish();
                    Map<String, String> eventValues = new HashMap<>();
                    eventValues.put(StringTable.resolveString(-20590668532083L), StringTable.resolveString(-20620733303155L));
                    AnalyticsLogger.logEventWithParams(StringTable.resolveString(-20659388008819L), eventValues);
                    // The extractor reads duration, width and height from originalPath, not from a
                    // saved copy, and is destroyed only after those values have been passed to
                    // AddAudioActivity.start.
                    IVideoExtract videoExtract = MediaSdk.createVideoExtract();
                    videoExtract.setPath(originalPath);
                    int duration = videoExtract.getDuration();
                    int width = videoExtract.getWidth();
                    int height = videoExtract.getHeight();
                    AddAudioActivity.start(ResultActivity.this, originalPath, duration, width, height, keepAudio);
                    videoExtract.destroy();
                }
            });

        } else {
            binding.btnAddAudio.setVisibility(View.GONE);
        }

        // Selects the Exo2 kernel for the GSY player before setUp, so the playback below uses it.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        String viewPath = videoPath;
        // A path that does not start with the checked prefix gets another prefix for the player
        // only; videoPath keeps the raw value used for saving and sharing.
        if (!videoPath.startsWith(StringTable.resolveString(-22660842768755L))) {
            viewPath = StringTable.resolveString(-22695202507123L) + videoPath;
        }
        binding.videoPlayer.setUp(viewPath, false, StringTable.resolveString(-22729562245491L));
        binding.videoPlayer.setIsTouchWiget(false);
        binding.videoPlayer.setIsTouchWigetFull(false);
        binding.videoPlayer.setNeedOrientationUtils(false);
        binding.videoPlayer.startPlayLogic();

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isExported) {
                    try {
                        Intent shareIntent = new Intent(StringTable.resolveString(-20706632649075L));
                        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // From API 24 a plain file path is shared through FileProvider, whose
                        // authority is the package name plus a fixed suffix, with a read grant for
                        // the receiving app; a path that already starts with the checked prefix is
                        // parsed as a Uri directly. Older versions put a prefixed path Uri into
                        // the extra.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            Uri uri;
                            if (videoPath.startsWith(StringTable.resolveString(-20822596766067L))) {
                                uri = Uri.parse(videoPath);
                            } else {
                                uri = FileProvider.getUriForFile(ResultActivity.this,
                                        getPackageName() + StringTable.resolveString(-20856956504435L),
                                        new File(videoPath));
                            }
                            shareIntent.putExtra(StringTable.resolveString(-20899906177395L), uri);
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            shareIntent.putExtra(StringTable.resolveString(-21020165261683L), Uri.parse(StringTable.resolveString(-21140424345971L) + videoPath));
                        }
                        shareIntent.setType(StringTable.resolveString(-21174784084339L));
                        startActivity(Intent.createChooser(shareIntent, StringTable.resolveString(-21209143822707L)));
                    } catch (Exception e) {
                        // Any failure, such as FileProvider rejecting a path outside its
                        // configured roots, only prints the stack trace; no share sheet appears
                        // and the screen stays as it is.
                        e.printStackTrace();
                    }
                } else {
                    // The progress dialog appears before the task starts. The task constructor
                    // disables the save button so a second tap cannot start a parallel copy, and
                    // onPostExecute enables it again.
                    showSaveProgress();
                    new SaveVideoTask(ResultActivity.this).execute();
                    if (showEditButton) {
                        Map<String, String> eventValues = new HashMap<>();
                        eventValues.put(StringTable.resolveString(-21260683430259L), StringTable.resolveString(-21290748201331L));
                        AnalyticsLogger.logEventWithParams(StringTable.resolveString(-21312223037811L), eventValues);
                    }
                    FirebaseAnalytics.getInstance(getApplicationContext()).logEvent(StringTable.resolveString(-21359467678067L), null);
                    AnalyticsLogger.logEvent(StringTable.resolveString(-21415302252915L));
                }
            }
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExitDialog();
            }
        });

        // Non-premium users request a native ad with this activity as the callback, answered by
        // onAdLoaded or onAdLoadError; premium users never see the native ad view.
        if (!PremiumChecker.isPremium()) {
            NativeAdCache.getInstance().getNativeAd(StringTable.resolveString(-22733857212787L), this);

            if (InterstitialAdManager.getInstance().isAdReady(StringTable.resolveString(-23086044531059L))) {
                InterstitialAdManager.getInstance().showInterstitial(this, StringTable.resolveString(-23086044531059L), null);

            }
        } else {
            binding.nativeAdView.setVisibility(View.GONE);
        }

        if (!PremiumChecker.isPremium() && InterstitialAdManager.getInstance().isAdReady(StringTable.resolveString(-23086044531059L))) {
            InterstitialAdManager.getInstance().showInterstitial(this, StringTable.resolveString(-23086044531059L), null);
        }

    }

    @Override
    public void onBackPressed() {
        // Hardware back takes the same path as the on-screen back button.
        showExitDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Player pause and resume follow the activity lifecycle, so playback stops while the
        // screen is hidden.
        binding.videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every GSY player, then clears the callback and listener registered under the
        // two ad keys this screen uses, and drops any pending handler posts.
        GSYVideoManager.releaseAllVideos();
        NativeAdCache.getInstance().clearCallback(StringTable.resolveString(-22733857212787L), false);

        InterstitialAdManager.getInstance().removeListener(StringTable.resolveString(-23086044531059L));

        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        binding.nativeAdView.setVisibility(View.VISIBLE);
        binding.nativeAdView.renderAd(nativeAd, false);
    }

    @Override
    public void onAdLoadError() {
        // INVISIBLE, unlike GONE, keeps the ad view's space in the layout.
        binding.nativeAdView.setVisibility(View.INVISIBLE);
    }


    // Copies the result video into the public gallery and reports the saved location.
    static class SaveVideoTask extends AsyncTask<Void, Void, String> {
        /**
         * Held weakly so the running task does not keep a closed activity in memory; both
         * callbacks read it back through get.
         */
        private WeakReference<ResultActivity> activityRef;

        public SaveVideoTask(ResultActivity activity) {
            activityRef = new WeakReference<>(activity);
            // Called on the main thread from the save click, so changing the button here is
            // allowed.
            activity.binding.btnSave.setEnabled(false);
        }

        @Override
        protected void onPostExecute(String savedPath) {
            ResultActivity mActivity = activityRef.get();
            // A null or finishing activity gets no UI update, but the copied video stays where it
            // was saved.
            if (mActivity != null && !mActivity.isFinishing()) {
                try {
                    if (mActivity.progressDialog != null && mActivity.progressDialog.isShowing()) {
                        mActivity.progressDialog.dismiss();
                    }
                    mActivity.keepAudio = false;
                    mActivity.binding.btnSave.setEnabled(true);
                    // Only a non-empty path switches to share mode; videoPath then points at the
                    // saved copy, so the share button sends that location and back finishes
                    // without confirmation.
                    if (!TextUtils.isEmpty(savedPath)) {
                        mActivity.binding.btnSave.setText(R.string.share_video);
                        mActivity.isExported = true;
                        mActivity.videoPath = savedPath;
                        ToastUtil.showToast(mActivity.getApplicationContext(), R.string.rate_title);
                        mActivity.showRateDialog();
                    }
                    // These analytics events are logged whether or not a path was returned.
                    FirebaseAnalytics.getInstance(SlowMotionApp.Companion.getApp()).logEvent(StringTable.resolveString(-22123971856755L), null);
                    AnalyticsLogger.logEvent(StringTable.resolveString(-22175511464307L));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            ResultActivity act = activityRef.get();
            // This initial value is returned when the copy fails on Android 10 and later, or when
            // the directory cannot be made on older versions.
            String savePath = StringTable.resolveString(-21471136827763L);
            // From Android 10 the video goes through MediaStore into the Movies folder plus a
            // fixed subfolder, under a display name built from the current time; older versions
            // copy it straight into a directory on external storage and then notify the gallery.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri uri = null;
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringTable.resolveString(-21475431795059L));
                    Date date = new Date(System.currentTimeMillis());
                    ContentValues values = new ContentValues();
                    values.put(StringTable.resolveString(-21561331140979L), simpleDateFormat.format(date) + StringTable.resolveString(-21621460683123L));
                    values.put(StringTable.resolveString(-21642935519603L), StringTable.resolveString(-21685885192563L));
                    values.put(StringTable.resolveString(-21728834865523L), StringTable.resolveString(-21814734211443L));
                    values.put(StringTable.resolveString(-21861978851699L), Environment.DIRECTORY_MOVIES + File.separator + StringTable.resolveString(-21922108393843L));

                    ContentResolver contentResolver = act.getContentResolver();
                    uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    // The entry is inserted first, then filled through its output stream. Both
                    // streams are closed however the copy ends.
                    try (OutputStream outputStream = contentResolver.openOutputStream(uri);
                         FileInputStream inputStream = new FileInputStream(act.videoPath)) {
                        // Reads in 2048-byte chunks: a 5000-byte video arrives as 2048, 2048 and
                        // 904 bytes, and the fourth read returns -1 to end the loop. Each chunk is
                        // flushed right after it is written.
                        byte[] buf = new byte[2048];
                        int len;
                        // Copy the video into the new MediaStore entry
                        do {
                            len = inputStream.read(buf);
                            if (len != -1) {
                                outputStream.write(buf, 0, len);
                                outputStream.flush();
                            }
                        } while (len != -1);
                    }
                    // The result is the MediaStore entry's Uri string, not a file path, and
                    // onPostExecute stores it as videoPath.
                    savePath = uri.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    // An entry left empty or cut short by the failed copy is removed again.
                    if (uri != null) {
                        act.getContentResolver().delete(uri, null, null);
                    }
                    // Keeps showRateDialog from prompting after this failed save.
                    act.saveFailed = true;
                }
            } else {
                String root = Environment.getExternalStorageDirectory() + File.separator + StringTable.resolveString(-21969353034099L);
                File rootDir = FileUtils.createDir(root);
                // If the directory is still missing after createDir, nothing is copied and the
                // initial savePath is returned.
                if (rootDir.exists() && rootDir.isDirectory()) {
                    Date date = new Date(System.currentTimeMillis());
                    savePath = root + File.separator + new SimpleDateFormat(StringTable.resolveString(-22016597674355L), Locale.US).format(date) + StringTable.resolveString(-22102497020275L);
                    // The gallery is notified after the copy, within the same background call.
                    FileUtils.copyFile(act.videoPath, savePath);
                    FileUtils.notifyGallery(act, savePath);
                }
            }
            return savePath;
        }
    }
}
