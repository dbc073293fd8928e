/*
 * Hosts a speed editor for one trimmed video. onCreate builds a video editor over a surface,
 * inserts the clip between the launch start and end times, and feeds the extracted thumbnails into
 * a timeline view. Speed items added on the timeline are passed to the editor as audio effects
 * through the OnSpeedChangeListener callbacks, and each added item keeps the id the editor
 * returned. Saving opens a size menu; onSizeSelected rescales the output, saves a draft and
 * exports it, and the export callbacks reach the UI only through the handler's 1001, 1002 and 1003
 * messages. Premium, ad and duration checks gate some sizes, and onDestroy releases the editor,
 * export, retriever and handler queue.
 */
package video.slow.motion.speed.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.anythink.nativead.api.NativeAd;
import com.jeffmony.media.MediaSdk;
import com.jeffmony.media.VideoRenderListener;
import com.jeffmony.media.editor.AudioEffectListener;
import com.jeffmony.media.editor.ClipListener;
import com.jeffmony.media.editor.IVideoEditor;
import com.jeffmony.media.editor.IVideoThumbnailListener;
import com.jeffmony.media.editor.MediaClip;
import com.jeffmony.media.editor.PlayerState;
import com.jeffmony.media.editor.VideoEditorListener;
import com.jeffmony.media.effect.InputType;
import com.jeffmony.media.export.ExportInfo;
import com.jeffmony.media.export.ExportListener;
import com.jeffmony.media.export.IVideoExport;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import slowmotion.speedup.slowdown.fastmotion.R;

import uk.co.deanwild.materialshowcaseview.IShowcaseListener;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

import unnamed.AdCloseListener;
import unnamed.AnalyticsLogger;
import unnamed.BaseActivity;
import unnamed.DeviceConfigManager;
import unnamed.DimenUtils;
import unnamed.ErrorReporter;
import unnamed.FeatureHintDialog;
import unnamed.FileUtils;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdManager;
import unnamed.NativeAdCache;
import unnamed.PremiumChecker;
import unnamed.ProgressHelper;
import unnamed.StringTable;
import unnamed.ThumbFrame;
import unnamed.ToastUtil;
import unnamed.ActivityVideoSpeedBinding;

import video.slow.motion.speed.billing.BillingActivity;
import video.slow.motion.speed.topon.InterstitialAlphaAdListener;
import video.slow.motion.speed.topon.NativeAdCallback;
import video.slow.motion.speed.ui.fragment.ProgressFragment;
import video.slow.motion.speed.ui.fragment.SaveMenuFragment;
import video.slow.motion.speed.ui.widget.timline.ThumbRetriever;
import video.slow.motion.speed.ui.widget.timline.TimelineView;
import video.slow.motion.speed.ui.widget.timline.speed.SpeedItem;

public class VideoSpeedActivity extends BaseActivity
        implements TimelineView.OnSpeedChangeListener,
        ProgressFragment.OnProgressDismissListener,
        SaveMenuFragment.OnSavedSizeListener,
        InterstitialAlphaAdListener {

    private static final String logTag = StringTable.resolveString(-29373876652403L);

    /**
     * Shared by the position labels and the three audio effect callbacks. SimpleDateFormat.format
     * treats the int it receives as milliseconds. onCreate sets its time zone before the editor
     * starts reporting positions.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat(StringTable.resolveString(-26809781176691L), Locale.US);

    private ActivityVideoSpeedBinding binding;

    /**
     * Replaced by each export in onSizeSelected and read when message 1003 opens the result
     * screen, so it names the most recently started export.
     */
    private String exportPath;

    private ThumbRetriever thumbRetriever;

    private IVideoEditor editor;

    private String draftPath;

    private IVideoExport videoExport;

    /**
     * Read from the launch extras in onCreate and used both as the clip start and as the thumbnail
     * retriever's frame offset.
     */
    private int clipStartTime;

    /**
     * outputWidth and outputHeight start as the source size from the launch extras, or 1 when an
     * extra is absent. onCreate uses their ratio to size timeline thumbnails, rescaleOutput
     * overwrites them, and onSizeSelected passes them to the export.
     */
    private int outputWidth;

    private int outputHeight;

    /**
     * When set, onAdError or onAdLoaded notifies it once and then clears it. While it is null,
     * both methods skip the notification.
     */
    private InterstitialAd interstitialCallback;

    /**
     * Holds the adShown value from the last interstitial close. onAdError runs its fallback export
     * only while this is false.
     */
    private boolean adUnlocked;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1001 covers failure and cancel: it re-enables saving and closes the
                // progress dialog without leaving this screen.
                case 1001:
                    binding.saveButton.setEnabled(true);
                    // The progress fragment may already be gone, for example after the user
                    // dismissed it. That is why each case checks isAdded before using it.
                    if (progressFragment != null && progressFragment.isAdded()) {
                        progressFragment.dismiss();
                    }
                    break;
                case 1002:
                    // arg1 is the export progress already scaled to 0–100 by onExportProgress.
                    int value = msg.arg1;
                    if (progressFragment != null && progressFragment.isAdded()) {
                        progressFragment.setProgress(value);
                    }
                    break;
                case 1003:
                    if (progressFragment != null && progressFragment.isAdded()) {
                        progressFragment.dismiss();
                    }
                    binding.saveButton.setEnabled(true);
                    // exportPath is still the path of the export that just sent 1003, unless
                    // another export has started since.
                    ResultActivity.launch(VideoSpeedActivity.this, exportPath, false, true, true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The extra keys used here are the ones onCreate and rescaleOutput read back. Width and height
     * are the source frame size and drive both the thumbnail aspect ratio and output scaling.
     */
    public static void launch(Context context, String videoPath, int clipStart, int clipEnd, int width, int height) {
        Intent intent = new Intent(context, VideoSpeedActivity.class);
        intent.putExtra(StringTable.resolveString(-26835550980467L), videoPath);
        intent.putExtra(StringTable.resolveString(-26857025816947L), clipStart);
        intent.putExtra(StringTable.resolveString(-26899975489907L), clipEnd);
        intent.putExtra(StringTable.resolveString(-26934335228275L), width);
        intent.putExtra(StringTable.resolveString(-26960105032051L), height);
        context.startActivity(intent);
    }

    /**
     * Stays -1 until the first EGL window adds the effect. The check in onCreateEGLWindow keeps a
     * recreated window from adding a second effect.
     */
    private int effectId = -1;

    /**
     * Holds the last total duration reported by onPosition, not the playhead position. The
     * starting value -1 makes the first report always refresh the labels, and onSizeSelected
     * compares this value with 300000.
     */
    private int currentTime = -1;

    protected ProgressFragment progressFragment;

    /**
     * Pauses playback if it is running, then registers this activity's onDismiss with
     * ProgressHelper.
     */
    private void onSpeedPanelClick(View v) {
        if (editor.isPlaying()) {
            editor.pause();
        }
        ProgressHelper.setOnDismissListener(this);
    }

    /**
     * Sets the shorter side to targetHeight and scales the longer side to keep the ratio,
     * truncating. For example, 1920x1080 with 720 gives 1280x720, and 1080x1920 with 480 gives
     * 480x853. A square frame takes the else branch and becomes target x target. Each call starts
     * from the source size in the launch extras, so a later export is not scaled from a truncated
     * earlier one.
     */
    private void rescaleOutput(int targetHeight) {
        outputWidth = getIntent().getIntExtra(StringTable.resolveString(-26934335228275L), 1);
        outputHeight = getIntent().getIntExtra(StringTable.resolveString(-26960105032051L), 1);
        if (outputWidth > outputHeight) {
            outputWidth = (int) ((outputWidth * targetHeight) * 1.0f / outputHeight);
            outputHeight = targetHeight;
        } else {
            outputHeight = (int) ((outputHeight * targetHeight) * 1.0f / outputWidth);
            outputWidth = targetHeight;
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * Finishes at once when the timeline has no speed items, because there is nothing to lose.
     * Otherwise it asks first: the positive button finishes, and the negative button only closes
     * the dialog.
     */
    private void confirmExit() {
        List<SpeedItem> speedItems = binding.timeline.getSpeedItems();
        if (speedItems == null || speedItems.size() <= 0) {
            finish();
            return;
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_speed_exit_title)
                .setPositiveButton(StringTable.resolveString(-29279387371891L), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    finish();
                })
                .setNegativeButton(StringTable.resolveString(-29296567241075L), (dialogInterface, i) -> dialogInterface.dismiss())
                .create();
        // A back press or a touch outside also just closes the dialog and keeps the activity open.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    /**
     * Runs only while the preference flag is false. It pauses playback and points the guide at the
     * speed panel button, which stays touchable and dismisses the guide when tapped.
     */
    private void showGuideOnce(SharedPreferences sharedPreferences) {
        if (!sharedPreferences.getBoolean(StringTable.resolveString(-27797623654771L), false)) {
            if (editor.isPlaying()) {
                editor.pause();
            }
            new MaterialShowcaseView.Builder(this)
                    .setTarget(binding.speedPanelButton)
                    .withRectangleShape()
                    .setShapePadding(DimenUtils.dpToPx(this, 6.0f))
                    .setMaskColour(ContextCompat.getColor(this, R.color.showCase))
                    .setDismissOnTouch(true)
                    .setTargetTouchable(true)
                    .setDismissOnTargetTouch(true)
                    .setContentText(R.string.show_guide_tip)
                    .setDelay(120)
                    .setListener(new IShowcaseListener() {
                        @Override
                        public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
                        }

                        @Override
                        public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                        }
                    })
                    .show();
            // The flag is written right after show() rather than in onShowcaseDismissed, so the
            // guide never returns even if it is not dismissed. apply() stores the value
            // asynchronously.
            sharedPreferences.edit().putBoolean(StringTable.resolveString(-27797623654771L), true).apply();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything below reads views through this binding, so it must be set first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_speed);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // SRC_IN keeps the up arrow's shape but replaces its colours with white.
        binding.toolbar.getNavigationIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        String videoPath = getIntent().getStringExtra(StringTable.resolveString(-26835550980467L));
        editor = MediaSdk.createVideoEditor();
        // Uses a timestamp per activity instance, so each editing session gets its own draft file
        // in the draft directory.
        draftPath = FileUtils.getDraftDir(this) + System.currentTimeMillis() + StringTable.resolveString(-27011644639603L);
        editor.setDraftPath(draftPath);
        editor.setVideoRenderListener(new VideoRenderListener() {
            @Override
            public void onCreateEGLWindow() {
                super.onCreateEGLWindow();
                // The effect is added only on the first window. Looping and prepare still run on
                // every window creation, after the effect exists.
                if (effectId == -1) {
                    effectId = editor.addEffect(StringTable.resolveString(-24460434065779L), InputType.BUFFER);
                }
                editor.setLoop(true);
                editor.prepare();
            }

            @Override
            public int onDrawFrame(int textureId, int width, int height) {
                return super.onDrawFrame(textureId, width, height);
            }
        });
        timeFormat.setTimeZone(TimeZone.getTimeZone(StringTable.resolveString(-27037414443379L)));
        editor.setVideoEditorListener(new VideoEditorListener() {

            @Override
            public void onPosition(int position, int duration) {
                super.onPosition(position, duration);
                // Only a change in the reported total duration resets the timeline range and both
                // labels. Every report still moves the timeline playhead through setCurrentTime.
                if (duration != currentTime) {
                    currentTime = duration;
                    binding.timeline.setDurationAndTime(currentTime, position);
                    binding.currentTimeText.setText(timeFormat.format(position));
                    binding.durationText.setText(timeFormat.format(currentTime));
                }
                binding.timeline.setCurrentTime(position);
            }

            @Override
            public void onError(int module, int errorCode, String msg) {
                super.onError(module, errorCode, msg);
                ErrorReporter.report(null, 0, StringTable.resolveString(-25942197782899L), errorCode, StringTable.resolveString(-25946492750195L));
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onPlayerStateChanged(PlayerState state) {
                // The button shows the pause icon only in the PLAYED state, and the play icon in
                // every other state.
                if (state == PlayerState.PLAYED) {
                    binding.playButton.setImageResource(R.drawable.control_pause);
                } else {
                    binding.playButton.setImageResource(R.drawable.control_play);
                }
            }
        });
        editor.setSurfaceView(binding.surfaceView);
        String thumbDirectory = FileUtils.getThumbDir(this);
        editor.setThumbnailDirectory(thumbDirectory);

        // Built with the application context. onDestroy releases it, together with the editor.
        thumbRetriever = new ThumbRetriever(getApplicationContext());
        binding.timeline.setThumbRetriever(thumbRetriever);

        MediaClip mediaClip = new MediaClip(videoPath);
        clipStartTime = getIntent().getIntExtra(StringTable.resolveString(-26857025816947L), 0);
        int clipEndTime = getIntent().getIntExtra(StringTable.resolveString(-26899975489907L), 0);
        // The retriever receives the same start offset the clip gets on the next lines.
        thumbRetriever.setFrameOffset(clipStartTime);
        mediaClip.setStartTime(clipStartTime);
        mediaClip.setEndTime(clipEndTime);
        outputWidth = getIntent().getIntExtra(StringTable.resolveString(-26934335228275L), 1);
        outputHeight = getIntent().getIntExtra(StringTable.resolveString(-26960105032051L), 1);
        // The length of the trimmed range, in the same units as the start and end extras. The
        // timeline range and the thumbnail interval are both based on it.
        int duration = clipEndTime - clipStartTime;

        //截图数量:
        //(屏幕宽度 * 4)分成(预览图宽度 个bar) + 1
        int miniFrameWidth = (int) (DimenUtils.dpToPx(this, 42.0f) * 1.0f * outputWidth / outputHeight);
        int bars = (int) (DimenUtils.getScreenWidth(this) * 4.0f / miniFrameWidth) + 1;

        // Continuing the example, a 10000 ms clip gives an interval of 10000 / 20 = 500 between
        // thumbnails. A clip shorter than the bar count truncates the interval to 0.
        int interval = (int) (duration * 1.0f / bars);
        StringTable.resolveString(-27187738298739L);
        new StringBuilder().append(StringTable.resolveString(-27269342677363L)).append(interval);
        mediaClip.setThumbnailInterval(interval);
        // Device-specific settings are applied to the clip after the interval is set and before
        // the clip is inserted.
        DeviceConfigManager.getInstance().configureClip(mediaClip);
        mediaClip.setThumbnailListener(new IVideoThumbnailListener() {
            @Override
            public void onThumbnail(String path, String filePath, int frameTime, int index, int timestamp) {
                StringTable.resolveString(-26036687063411L);
                new StringBuilder().append(StringTable.resolveString(-26118291442035L)).append(filePath)
                        .append(StringTable.resolveString(-26234255559027L)).append(frameTime);
                // Each thumbnail records its frame time and file with the retriever. The
                // timeline's frame width is then refreshed from the retriever, because the width
                // is known only after a thumbnail loads.
                thumbRetriever.addFrameTime(frameTime);
                thumbRetriever.loadVideoInfo(filePath);
                binding.timeline.setFrameWidth(thumbRetriever.getThumbWidth());
            }

            @Override
            public void onError(int error) {
                StringTable.resolveString(-26397464316275L);
                new StringBuilder().append(StringTable.resolveString(-26479068694899L)).append(error);
                // Both onError and onComplete enable the retriever and schedule a redraw. The
                // timeline therefore draws whatever thumbnails arrived, even after a failure;
                // postInvalidate is used because the callback's thread is not stated.
                thumbRetriever.setEnabled(true);
                binding.timeline.postInvalidate();
            }

            @Override
            public void onComplete() {
                StringTable.resolveString(-26268615297395L);
                StringTable.resolveString(-26350219676019L);
                thumbRetriever.setEnabled(true);
                binding.timeline.postInvalidate();
            }
        });
        // Gives the timeline the trimmed range with the playhead at 0 before the editor reports
        // any position.
        binding.timeline.setDurationAndTime(duration, 0);
        editor.insertClip(mediaClip, new ClipListener() {

            @Override
            public void onSuccess() {
                super.onSuccess();

            }

            @Override
            public void onFailed(int error) {
                super.onFailed(error);
                ErrorReporter.report(null, 0, StringTable.resolveString(-26710996928883L), error, StringTable.resolveString(-26715291896179L));
            }

            @Override
            public void onSize(int width, int height) {
                StringTable.resolveString(-26522018367859L);
                new StringBuilder().append(StringTable.resolveString(-26603622746483L)).append(width)
                        .append(StringTable.resolveString(-26668047255923L)).append(height);
            }
        });

        // onWidth ignores its argument and reads the width back from the retriever, as the
        // thumbnail listener does.
        thumbRetriever.setInfoCallback(new ThumbRetriever.ThumbInfoCallback() {
            @Override
            public void onWidth(int width) {
                binding.timeline.setFrameWidth(thumbRetriever.getThumbWidth());
                binding.timeline.postInvalidate();
            }
        });

        // Saving needs at least one speed item. Otherwise a toast explains why, and no menu opens.
        // The menu reports the chosen size through onSizeSelected.
        binding.saveButton.setOnClickListener(v -> {
            List<SpeedItem> speedItems = binding.timeline.getSpeedItems();
            if (speedItems == null || speedItems.size() == 0) {
                ToastUtil.show(getApplicationContext(), getString(R.string.toast_no_speed_op));
                return;
            }
            if (editor.isPlaying()) {
                editor.pause();
            }
            SaveMenuFragment saveMenuFragment = new SaveMenuFragment();
            saveMenuFragment.setOnSavedSizeListener(VideoSpeedActivity.this);
            saveMenuFragment.show(getSupportFragmentManager(), StringTable.resolveString(-26805486209395L));
        });

        binding.playButton.setOnClickListener(new View.OnClickListener() {

            private void enablePlayButton() {
                binding.playButton.setEnabled(true);
            }

            @Override
            public void onClick(View v) {
                if (editor == null) {
                    return;
                }
                // The button is disabled for one second so repeated taps cannot toggle play and
                // pause faster than that. The re-enable runnable goes through handler, so
                // onDestroy's removeCallbacksAndMessages drops it.
                binding.playButton.setEnabled(false);
                if (editor.isPlaying()) {
                    editor.pause();
                    // After pausing, refreshFrame asks the editor to redraw the current frame.
                    editor.refreshFrame();
                } else {
                    editor.play();
                }
                handler.postDelayed(this::enablePlayButton, 1000L);
            }
        });

        binding.timeline.addOnBarMoveListener(new TimelineView.OnBarMoveListener() {
            @Override
            public void onBarMove(long leftTime, long rightTime, long currentPos, boolean userTouched) {
                // Only moves flagged as user touches pause and seek the editor. Other bar moves
                // leave playback alone.
                if (userTouched) {
                    if (editor.isPlaying()) {
                        editor.pause();
                    }
                    editor.seek((int) currentPos);
                }
            }

            @Override
            public void onBarMoveFinish(long leftTime, long rightTime, long currentPos) {
                // Ends the seek series that onBarMove started once the drag is finished.
                editor.seekComplete();
            }
        });

        binding.timeline.addOnBarScaledListener(new TimelineView.OnBarScaledListener() {
            @Override
            public void onBarScaled(long leftTime, long rightTime, long currentPos, float ratio) {
                //Reset position.
                editor.seek((int) currentPos);
            }

            @Override
            public void onBarScaleFinish(long leftTime, long rightTime, long currentPos) {
                //Reset position complete.
                editor.seekComplete();
            }
        });

        binding.timeline.setNotifyFetchFrameListener(new TimelineView.OnNotifyFetchFrameListener() {

            @Override
            public void preFetchFrame(int newPos, int scrollPos, int pageSize) {

            }

            @Override
            public void fetchFrame(int position) {
                // Each thumbnail fetched on demand redraws the timeline on success. Failures have
                // no callback here.
                thumbRetriever.fetchThumb(position, new ThumbRetriever.FetchCallback<ThumbFrame>() {
                    @Override
                    public void onSuccess(ThumbFrame thumbFrame) {
                        binding.timeline.invalidate();
                    }
                });
            }
        });

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The two add buttons differ only in the flag passed to addSpeedItem. Both then show the
        // speed panel guide if it has not been shown yet.
        binding.addSpeedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.timeline.addSpeedItem(true);
                showGuideOnce(sharedPreferences);
            }
        });

        binding.addAudioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.timeline.addSpeedItem(false);
                showGuideOnce(sharedPreferences);
            }
        });

        // The timeline reports item changes back to onSpeedItemAdd, onSpeedItemDelete and
        // onSpeedItemUpdate.
        binding.timeline.setSpeedListener(this);
        binding.speedPanelButton.setOnClickListener(this::onSpeedPanelClick);
        // A separate preference key gates a one-time showcase on the showcase target view. It
        // works like showGuideOnce, but does not pause playback and does not make the target
        // touchable.
        if (!sharedPreferences.getBoolean(StringTable.resolveString(-27415371565427L), false)) {
            new MaterialShowcaseView.Builder(this)
                    .setTarget(binding.showCaseTarget)
                    .withRectangleShape()
                    .setShapePadding(DimenUtils.dpToPx(this, 6.0f))
                    .setMaskColour(ContextCompat.getColor(this, R.color.showCase))
                    .setDismissOnTouch(true)
                    .setDismissOnTargetTouch(true)
                    .setContentText(R.string.show_case_content)
                    .setDelay(120)
                    .setListener(new IShowcaseListener() {
                        @Override
                        public void onShowcaseDisplayed(MaterialShowcaseView showcaseView) {
                        }

                        @Override
                        public void onShowcaseDismissed(MaterialShowcaseView showcaseView) {
                        }
                    })
                    .show();
            sharedPreferences.edit().putBoolean(StringTable.resolveString(-27415371565427L), true).apply();
        }

        // Non-premium users get a native ad in the container, which is hidden if loading fails.
        // They also get an interstitial if one is ready now.
        if (!PremiumChecker.isPremium()) {
            NativeAdCache.getInstance().getNativeAd(StringTable.resolveString(-27475501107571L), new NativeAdCallback() {
                @Override
                public void onAdLoaded(NativeAd nativeAd) {
                    binding.adContainer.setVisibility(View.VISIBLE);
                    binding.adContainer.setNativeAd(nativeAd);
                }

                @Override
                public void onAdLoadError() {
                    binding.adContainer.setVisibility(View.GONE);
                }
            });
            if (InterstitialAdManager.getInstance().isAdReady(StringTable.resolveString(-27668774635891L))) {
                InterstitialAdManager.getInstance().showInterstitial(this, StringTable.resolveString(-27668774635891L), new AdCloseListener() {
                    @Override
                    public void onAdClose(boolean adShown) {
                        // After a close, the listener is dropped and a new interstitial is
                        // requested, so the next one is preloaded.
                        InterstitialAdManager.getInstance().removeListener(StringTable.resolveString(-27668774635891L));
                        InterstitialAdManager.getInstance().requestAd(StringTable.resolveString(-27668774635891L), getApplicationContext(), null);
                    }
                });
            } else {
                InterstitialAdManager.getInstance().requestAd(StringTable.resolveString(-27668774635891L), getApplicationContext(), null);
            }
        } else {
            // Premium users never request ads, and the container stays hidden.
            binding.adContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (editor != null) {
            editor.destroy();
        }
        if (videoExport != null) {
            videoExport.cancel();
        }
        thumbRetriever.release();
        handler.removeCallbacksAndMessages(null);
        binding.timeline.cancelAnimation();
        InterstitialAdManager.getInstance().removeListener(StringTable.resolveString(-27668774635891L));
        NativeAdCache.getInstance().clearCallback(StringTable.resolveString(-27475501107571L), true);
    }

    @Override
    public void onDismiss(boolean isCancel) {
        if (isCancel) {
            if (videoExport != null) {
                videoExport.cancel();
            }
            handler.sendEmptyMessage(1001);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button follows the same exit path as the back key.
        if (item.getItemId() == android.R.id.home) {
            confirmExit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the activity leaves the foreground. onResume does not restart
        // it.
        if (editor != null) {
            editor.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSizeSelected(int type) {
        if (currentTime > 300000 && !PremiumChecker.isPremium()) {
            FeatureHintDialog.show(this, getResources().getString(R.string.feature_duration), StringTable.resolveString(-28055321692531L));

            return;
        }
        StringTable.resolveString(-28059616659827L);
        new StringBuilder().append(StringTable.resolveString(-28141221038451L)).append(outputWidth)
                .append(StringTable.resolveString(-28227120384371L)).append(outputHeight);
        // Type 4 gives a 480 short side, 3 gives 720, 1 gives 1080 and 2 gives 1440. For example,
        // a 1920x1080 source with type 3 exports at 1280x720.
        switch (type) {
            case 1:
                // 1080 is free on Android 9 (API 28) and later and premium-only below that. There,
                // a non-premium user is sent to billing and no export starts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P || PremiumChecker.isPremium()) {
                    rescaleOutput(1080);
                } else {
                    BillingActivity.start(this, StringTable.resolveString(-28270070057331L));
                    return;
                }
                break;
            case 4:
                rescaleOutput(480);
                break;
            case 3:
                rescaleOutput(720);
                break;
            case 2:
                // 1440 always requires premium.
                if (!PremiumChecker.isPremium()) {
                    BillingActivity.start(this, StringTable.resolveString(-28321609664883L));
                    return;
                }
                rescaleOutput(1440);
                break;
            // Any other type keeps outputWidth and outputHeight as they are: the launch size, or
            // the size left by the last rescale.
            default:
                break;
        }
        StringTable.resolveString(-28364559337843L);
        new StringBuilder().append(StringTable.resolveString(-28446163716467L)).append(outputWidth)
                .append(StringTable.resolveString(-28532063062387L)).append(outputHeight);
        // Shows no dialog while the activity is finishing, and reuses a progress fragment that is
        // still added instead of stacking a second one.
        if (!isFinishing()) {
            if (progressFragment == null || !progressFragment.isAdded()) {
                progressFragment = ProgressFragment.show(VideoSpeedActivity.this, VideoSpeedActivity.this);
            }
        }

        Map<String, String> uploadParams = new HashMap<>();
        uploadParams.put(StringTable.resolveString(-28575012735347L), StringTable.resolveString(-28600782539123L));
        AnalyticsLogger.logEvent(StringTable.resolveString(-28630847310195L), uploadParams);

        // saveDraft returns the draft the export reads. This local variable shadows the draftPath
        // field set in onCreate.
        String draftPath = editor.saveDraft();
        videoExport = MediaSdk.createVideoExport();
        // Each export writes to a new timestamped path in the export directory. Message 1003 later
        // passes that path to ResultActivity.
        exportPath = FileUtils.getExportDir(this) + System.currentTimeMillis();
        ExportInfo exportInfo = new ExportInfo(exportPath);
        exportInfo.setWidth(outputWidth);
        exportInfo.setHeight(outputHeight);
        // Device-specific export settings are applied after the size is set and before export
        // starts.
        DeviceConfigManager.getInstance().configureExport(exportInfo);
        videoExport.export(draftPath, InputType.BUFFER, exportInfo, new ExportListener() {
            @Override
            public void onExportProgress(float progress) {
                // The progress is scaled by 100 and truncated, so 0.457 is sent as 45.
                // sendToTarget queues the message on the main-thread handler.
                handler.obtainMessage(1002, (int) (progress * 100.0f), 0).sendToTarget();
            }

            @Override
            public void onExportComplete() {
                // Message 1003 closes the progress dialog, re-enables saving and opens the result
                // screen for exportPath.
                handler.obtainMessage(1003).sendToTarget();
                Map<String, String> uploadParams = new HashMap<>();
                uploadParams.put(StringTable.resolveString(-25744629287283L), StringTable.resolveString(-25770399091059L));
                AnalyticsLogger.logEvent(StringTable.resolveString(-25804758829427L), uploadParams);
            }

            @Override
            public void onExportFailed(int module, int error, String msg) {
                // Message 1001 re-enables saving and closes the progress dialog. The failure is
                // then logged, reported and shown as a toast.
                handler.sendEmptyMessage(1001);
                Map<String, String> uploadParams = new HashMap<>();
                uploadParams.put(StringTable.resolveString(-25542765824371L), StringTable.resolveString(-25568535628147L));
                AnalyticsLogger.logEvent(StringTable.resolveString(-25598600399219L), uploadParams);
                ErrorReporter.report(null, module, msg, error, StringTable.resolveString(-25671614843251L));
                ToastUtil.show(VideoSpeedActivity.this, getString(R.string.export_failed));
            }
        });
    }

    @Override
    public void onSpeedItemAdd(SpeedItem speedItem) {
        speedItem.id = editor.addAudioEffect(speedItem.getEffect(), new AudioEffectListener() {

            private void updateTimeText(int time) {
                binding.durationText.setText(timeFormat.format(time));
            }

            @Override
            public void onSuccess(int handle, int position, int seg, int time) {
                StringTable.resolveString(-24219915897203L);
                new StringBuilder().append(StringTable.resolveString(-24301520275827L)).append(seg)
                        .append(StringTable.resolveString(-24408894458227L)).append(time);
                binding.durationText.post(() -> updateTimeText(time));
            }

            @Override
            public void onFailed(int error) {
                StringTable.resolveString(-24091066878323L);
                new StringBuilder().append(StringTable.resolveString(-24172671256947L)).append(error);
            }
        });
    }

    @Override
    public void onSpeedItemDelete(SpeedItem speedItem) {
        // Removes the editor effect whose id onSpeedItemAdd stored on this item. The duration
        // label is then updated the same way as after an add.
        editor.deleteAudioEffect(speedItem.id, new AudioEffectListener() {

            private void updateTimeText(int time) {
                binding.durationText.setText(timeFormat.format(time));
            }

            @Override
            public void onSuccess(int handle, int position, int seg, int time) {
                StringTable.resolveString(-25302247655795L);
                new StringBuilder().append(StringTable.resolveString(-25383852034419L)).append(seg)
                        .append(StringTable.resolveString(-25491226216819L)).append(time);
                binding.durationText.post(() -> updateTimeText(time));
            }

            @Override
            public void onFailed(int error) {
                StringTable.resolveString(-25173398636915L);
                new StringBuilder().append(StringTable.resolveString(-25255003015539L)).append(error);
            }
        });
    }

    @Override
    public void onSpeedItemUpdate(SpeedItem speedItem) {
        // Replaces the effect under the item's stored id with the item's current effect. The
        // duration label is then refreshed in the same way.
        editor.updateAudioEffect(speedItem.id, speedItem.getEffect(), new AudioEffectListener() {

            private void updateTimeText(int time) {
                binding.durationText.setText(timeFormat.format(time));
            }

            @Override
            public void onSuccess(int handle, int position, int seg, int time) {
                StringTable.resolveString(-23850548709747L);
                new StringBuilder().append(StringTable.resolveString(-23932153088371L)).append(seg)
                        .append(StringTable.resolveString(-24039527270771L)).append(time);
                binding.durationText.post(() -> updateTimeText(time));
            }

            @Override
            public void onFailed(int error) {
                StringTable.resolveString(-23721699690867L);
                new StringBuilder().append(StringTable.resolveString(-23803304069491L)).append(error);
            }
        });
    }

    @Override
    public void onTimeLineTouched() {
        if (editor.isPlaying()) {
            editor.pause();
        }
    }

    @Override
    public void onAdClose(boolean adShown) {
        // Calls onSizeSelected(1) whether or not an ad was shown, and that call rescales the
        // fields again from their current values.
        adUnlocked = adShown;
        onSizeSelected(1);
        StringTable.resolveString(-28703861754227L);
        new StringBuilder().append(StringTable.resolveString(-28785466132851L)).append(adShown);
    }

    @Override
    public void onAdError() {
        StringTable.resolveString(-28832710773107L);
        StringTable.resolveString(-28914315151731L);
        if (!adUnlocked) {
            adUnlocked = true;
            onSizeSelected(1);
            if (interstitialCallback != null) {
                interstitialCallback.notifyResult();
                interstitialCallback = null;
            }
        }
    }

    @Override
    public void onAdLoaded() {
        StringTable.resolveString(-28957264824691L);
        StringTable.resolveString(-29038869203315L);
        if (interstitialCallback != null) {
            interstitialCallback.notifyResult();
            interstitialCallback = null;
        }
        InterstitialAdManager.getInstance().showInterstitial(this, StringTable.resolveString(-27668774635891L), this);
    }

    @Override
    public void onAdShow() {
    }
}
