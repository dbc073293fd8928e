/*
 * Lets the user preview one video, choose a canvas aspect ratio and a background fill (a solid
 * color or blur), then export the result at a chosen resolution. onCreate builds the editor,
 * inserts one clip that spans the whole launch duration, adds a single effect once the render
 * window exists, and wires up play, seek and the thumbnail timeline. Choosing an aspect ratio
 * resizes the preview surface and is stored for export sizing. Choosing a background rewrites the
 * effect's parameters. The export button opens a size menu whose answer reaches onSizeSelected,
 * which gates by premium status, sizes the output, saves a draft and starts the export. The export
 * callbacks post messages 1001, 1002 and 1003 to the handler, which drives the progress dialog and
 * the result screen.
 */
package video.slow.motion.speed.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeffmony.media.MediaSdk;
import com.jeffmony.media.VideoRenderListener;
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
import com.jeffmony.media.export.VideoExportRenderListener;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.InterstitialAd;
import unnamed.ToastUtil;
import unnamed.SystemBarHelper;
import unnamed.AnalyticsLogger;
import unnamed.BaseActivity;
import unnamed.FileUtils;
import unnamed.NativeAdCache;
import unnamed.AdCloseListener;
import unnamed.DeviceConfigManager;
import unnamed.PremiumChecker;
import unnamed.AspectRatio;
import unnamed.StringTable;
import unnamed.FeatureHintDialog;
import unnamed.ThumbFrame;
import unnamed.DimenUtils;
import unnamed.ErrorReporter;
import unnamed.ActivityBackgroundBinding;
import unnamed.InterstitialAdManager;

import video.slow.motion.speed.billing.BillingActivity;
import video.slow.motion.speed.topon.InterstitialAlphaAdListener;
import video.slow.motion.speed.ui.adapter.AspectRatioAdapter;
import video.slow.motion.speed.ui.adapter.CanvasBackgroundAdapter;
import video.slow.motion.speed.ui.fragment.ProgressFragment;
import video.slow.motion.speed.ui.fragment.SaveMenuFragment;
import video.slow.motion.speed.ui.widget.timline.ThumbRetriever;
import video.slow.motion.speed.ui.widget.trim.TrimView;

/**
 * Each implemented interface routes a callback back into this activity: progress-dialog dismissal,
 * the save-size menu choice, interstitial ad events, aspect ratio picks and background picks.
 */
public class BackgroundActivity extends BaseActivity implements ProgressFragment.OnProgressDismissListener, SaveMenuFragment.OnSavedSizeListener, InterstitialAlphaAdListener, AspectRatioAdapter.OnNewSelectedListener, CanvasBackgroundAdapter.OnBackgroundColorSelectedListener {

    private static final String TAG = StringTable.resolveString(-12799597857139L);
    /**
     * Formats millisecond positions and the total duration as clock text for the two labels;
     * onCreate sets its time zone before the editor listener that uses it is attached.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat(StringTable.resolveString(-9896199965043L), Locale.US);
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    binding.exportButton.setEnabled(true);
                    // The dialog may already be gone, for example after the user cancels it, so
                    // dismiss is only called while it is still attached.
                    if (progressFragment != null && progressFragment.isAdded()) {
                        progressFragment.dismiss();
                    }
                    break;
                case 1002:
                    // arg1 is built in onExportProgress as (int) (progress * 100), so a progress
                    // of 0.374 arrives here as 37.
                    int percent = msg.arg1;
                    if (progressFragment != null && progressFragment.isAdded()) {
                        progressFragment.setProgress(percent);
                    }
                    break;
                case 1003:
                    if (progressFragment != null && progressFragment.isAdded()) {
                        progressFragment.dismiss();
                    }
                    binding.exportButton.setEnabled(true);
                    // 跳转到结果页面
                    ResultActivity.launch(BackgroundActivity.this, exportPath, false, true, true);
                    break;
            }
        }
    };
    private ActivityBackgroundBinding binding;
    /**
     * Stays -1 until onCreate copies the launch duration in milliseconds; onSizeSelected compares
     * it against the five-minute limit.
     */
    private int clipDuration = -1;
    private ThumbRetriever thumbRetriever;
    private String exportPath;
    /**
     * Null until the user picks a ratio; null, or a ratio value of -1, makes applyExportSize keep
     * the scaled source shape.
     */
    private AspectRatio aspectRatio;
    /**
     * outputWidth and outputHeight start as the source size from the launch extras and are
     * overwritten by setShortSide when an export is chosen. The thumbnail width and the preview
     * layout only use their ratio, so the scaling does not change proportions.
     */
    private int outputWidth;
    private int outputHeight;
    protected ProgressFragment progressFragment;
    private IVideoEditor videoEditor;
    private IVideoExport videoExport;
    /**
     * -1 means no effect has been added yet. The render callback adds the effect once, and
     * background picks are ignored until this holds a valid id.
     */
    private int effectId = -1;
    private String draftPath;
    private InterstitialAd interstitialAd;
    /**
     * Set by onAdClose. It stops onAdError from starting a second export once the ad flow has
     * already triggered one.
     */
    private boolean adClosed;

    /**
     * Keeps one side of the already scaled output and derives the other from the chosen ratio,
     * using the source orientation and the ratio orientation to pick which side is kept. For a
     * 1920x1080 output, 16:9 keeps the width and gives 1920x1080, and 1:1 keeps the height and
     * gives 1080x1080. 4:3 keeps the width and gives 1920x1440. Results are truncated by the int
     * casts.
     */
    private void applyExportSize(ExportInfo info) {
        if (aspectRatio == null || aspectRatio.getRatio() == -1) {
            info.setWidth(outputWidth);
            info.setHeight(outputHeight);
            return;
        }
        int newWidth, newHeight;
        // A square output is not wider than tall, so it takes the portrait branch.
        if (outputWidth > outputHeight) {
            //横屏
            if (aspectRatio.getWidth() > aspectRatio.getHeight()) {
                newWidth = outputWidth;
                // The trailing * 1.0f makes the division floating point, so 1920 * 9 / 16 gives
                // exactly 1080 and precision is lost only in the final cast.
                newHeight = (int) (newWidth * aspectRatio.getHeight() * 1.0f / aspectRatio.getWidth());
            } else {
                newHeight = outputHeight;
                newWidth = (int) (newHeight * aspectRatio.getWidth() * 1.0f / aspectRatio.getHeight());
            }
        } else {
            if (aspectRatio.getHeight() > aspectRatio.getWidth()) {
                newHeight = outputHeight;
                newWidth = (int) (newHeight * aspectRatio.getWidth() * 1.0f / aspectRatio.getHeight());
            } else {
                newWidth = outputWidth;
                newHeight = (int) (newWidth * aspectRatio.getHeight() * 1.0f / aspectRatio.getWidth());
            }
        }
        StringTable.resolveString(-11180395186547L);
        new StringBuilder().append(StringTable.resolveString(-11261999565171L)).append(newWidth).append(StringTable.resolveString(-11309244205427L)).append(newHeight);
        info.setWidth(newWidth);
        info.setHeight(newHeight);
    }

    /**
     * The extra keys here must match the ones read in onCreate and setShortSide. The duration is
     * in milliseconds, and the width and height become the base size for every export.
     */
    public static void launch(Context context, String path, int duration, int originalWidth, int originalHeight) {
        Intent intent = new Intent(context, BackgroundActivity.class);
        intent.putExtra(StringTable.resolveString(-9921969768819L), path);
        intent.putExtra(StringTable.resolveString(-9943444605299L), duration);
        intent.putExtra(StringTable.resolveString(-9982099310963L), originalWidth);
        intent.putExtra(StringTable.resolveString(-10007869114739L), originalHeight);
        context.startActivity(intent);
    }

    /**
     * Confirms before leaving. The positive button finishes the activity, and the negative button
     * or a touch outside only closes the dialog. Both back and the toolbar home arrow use it.
     */
    private void showExitDialog() {
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_speed_exit_title)
                .setPositiveButton(StringTable.resolveString(-11940604397939L), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(StringTable.resolveString(-11957784267123L), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Scales the output so its shorter side equals shortSide and keeps the aspect ratio. For
     * example, 1280x720 with 1080 gives 1920x1080. A square source takes the else branch and both
     * sides become shortSide. This overwrites the fields; each call starts from the source size
     * in the launch extras, so a later export is not scaled from a truncated earlier one.
     */
    private void setShortSide(int shortSide) {
        // The default of 1 keeps the divisions below from hitting zero when the extras are
        // missing.
        outputWidth = getIntent().getIntExtra(StringTable.resolveString(-9982099310963L), 1);
        outputHeight = getIntent().getIntExtra(StringTable.resolveString(-10007869114739L), 1);
        if (outputWidth > outputHeight) {
            //横屏视频
            outputWidth = (int) (outputWidth * shortSide * 1.0f / outputHeight);
            outputHeight = shortSide;
        } else {
            outputHeight = (int) (outputHeight * shortSide * 1.0f / outputWidth);
            outputWidth = shortSide;
        }
    }

    @Override
    public void onBackgroundColorSelected(int color, boolean isNone, boolean isBlur) {
        if (effectId >= 0) {
            //更新背景色
            if (isBlur) {
                videoEditor.updateEffect(effectId, StringTable.resolveString(-12035093678451L), InputType.BUFFER);
                videoEditor.refreshFrame();
            } else {
                int red = Color.red(color);
                int green = Color.green(color);
                int blue = Color.blue(color);
                int alpha = Color.alpha(color);
                String colorStr = String.format(StringTable.resolveString(-12309971585395L), red, green, blue, alpha);
                StringTable.resolveString(-12717993478515L);
                videoEditor.updateEffect(effectId, colorStr, InputType.BUFFER);
                videoEditor.refreshFrame();
            }
        }
    }

    @Override
    public void onAdClose(boolean adShown) {
        adClosed = adShown;
        onSizeSelected(1);
        StringTable.resolveString(-11365078780275L);
        new StringBuilder().append(StringTable.resolveString(-11446683158899L)).append(adShown);
    }

    @Override
    public void onAdError() {
        StringTable.resolveString(-11493927799155L);
        StringTable.resolveString(-11575532177779L);
        if (!adClosed) {
            adClosed = true;
            onSizeSelected(1);
            if (interstitialAd != null) {
                interstitialAd.release();
                interstitialAd = null;
            }
        }
    }

    @Override
    public void onAdLoaded() {
        StringTable.resolveString(-11618481850739L);
        StringTable.resolveString(-11700086229363L);
        if (interstitialAd != null) {
            interstitialAd.release();
            interstitialAd = null;
        }
        //show
        InterstitialAdManager.getInstance().showInterstitial(this, StringTable.resolveString(-10325696694643L), BackgroundActivity.this);
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_background);
        SystemBarHelper.with(this).fitWindow(false).apply();
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Tints the toolbar's up arrow white; getSupportActionBar is non-null here because the
        // toolbar was just installed.
        binding.toolbar.getNavigationIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        final Intent intent = getIntent();
        final String path = intent.getStringExtra(StringTable.resolveString(-9921969768819L));
        //创建VideoEditor对象
        videoEditor = MediaSdk.createVideoEditor();
        //初始化草稿路径
        draftPath = FileUtils.getDraftDir(this) + System.currentTimeMillis() + StringTable.resolveString(-10059408722291L);
        // Each opening of the screen gets its own draft file, because the name starts with the
        // current time in milliseconds; onSizeSelected later saves into it and exports from it.
        videoEditor.setDraftPath(draftPath);
        // Adding the effect, enabling looping and calling prepare wait until the editor has a
        // window to render into, so playback never starts without a surface.
        videoEditor.setVideoRenderListener(new VideoRenderListener() {
            @Override
            public void onCreateEGLWindow() {
                super.onCreateEGLWindow();
                // If the window is created again, this guard keeps a second effect from being
                // stacked on top of the first.
                if (effectId == -1) {
                    effectId = videoEditor.addEffect(StringTable.resolveString(-8800983304563L), InputType.BUFFER);
                }
                videoEditor.setLoop(true);
                videoEditor.prepare();
            }

            @Override
            public int onDrawFrame(int texture, int width, int height) {
                return super.onDrawFrame(texture, width, height);
            }
        });
        timeFormat.setTimeZone(TimeZone.getTimeZone(StringTable.resolveString(-10085178526067L)));
        // Playback state drives the play/pause icon, and each position update moves both the time
        // label and the cursor on the trim view.
        videoEditor.setVideoEditorListener(new VideoEditorListener() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(int type, int errorCode, String msg) {
                super.onError(type, errorCode, msg);
                ErrorReporter.report(null,0,StringTable.resolveString(-9513947875699L),errorCode,StringTable.resolveString(-9518242842995L));
            }

            @Override
            public void onPlayerStateChanged(PlayerState state) {
                // Any state other than PLAYED, including paused and completed, shows the play
                // icon.
                if (state == PlayerState.PLAYED) {
                    binding.playButton.setImageResource(R.drawable.control_pause);
                } else {
                    binding.playButton.setImageResource(R.drawable.control_play);
                }
            }

            @Override
            public void onPosition(int position, int duration) {
                super.onPosition(position, duration);
                binding.positionText.setText(timeFormat.format(position));
                binding.trimView.setCurrentTime(position);
            }
        });
        videoEditor.setSurfaceView(binding.surfaceView);
        final String thumbDir = FileUtils.getThumbnailDir(this);
        videoEditor.setThumbnailDirectory(thumbDir);
        int totalDuration = intent.getIntExtra(StringTable.resolveString(-9943444605299L), 0);
        // Defaults of 1 keep the thumbnail-width division below from dividing by zero.
        outputWidth = intent.getIntExtra(StringTable.resolveString(-9982099310963L), 1);
        outputHeight = intent.getIntExtra(StringTable.resolveString(-10007869114739L), 1);

        // The clip covers the whole video from 0 to the launch duration and asks the editor to
        // extract thumbnails while loading.
        MediaClip clip = new MediaClip(path);
        clip.setExtractThumbnail(true);
        clip.setStartTime(0);
        clip.setEndTime(totalDuration);
        DeviceConfigManager.getInstance().configureClip(clip);

        clipDuration = totalDuration;
        binding.durationText.setText(timeFormat.format(totalDuration));

        thumbRetriever = new ThumbRetriever(getApplicationContext());
        binding.trimView.setThumbRetriever(thumbRetriever);
        binding.trimView.setDuration(clipDuration, 0);
        // Thumbnails are 42dp tall frames widened by the source aspect. If 42dp is 126 px, a
        // 1920x1080 source gives 224 px. On a 1080 px screen that gives 4320 / 224 = 19, plus 1,
        // which is 20 thumbnails, and a 60000 ms clip then gets one thumbnail every 3000 ms.
        int thumbWidth = (int) (DimenUtils.dpToPx(this, 42.0f) * 1.0f * outputWidth / outputHeight);
        int totalThumbCount = (int) (DimenUtils.getScreenWidth(this) * 4.0f / thumbWidth) + 1;
        int interval = (int) (totalDuration * 1.0f / totalThumbCount);
        clip.setThumbnailInterval(interval);
        // Each thumbnail hands its timestamp and image file to the retriever. Both completion and
        // error enable the retriever, so the trim view draws whatever frames have arrived.
        clip.setThumbnailListener(new IVideoThumbnailListener() {

            @Override
            public void onComplete() {
                thumbRetriever.setEnabled(true);
                binding.trimView.postInvalidate();
            }

            @Override
            public void onError(int errorCode) {
                thumbRetriever.setEnabled(true);
                binding.trimView.postInvalidate();
            }

            @Override
            public void onThumbnail(String clipPath, String imagePath, int timestamp, int width, int height) {
                //生成缩略图片回调
                thumbRetriever.addFrameTime(timestamp);
                thumbRetriever.loadVideoInfo(imagePath);
            }
        });
        // Failures go to the error reporter. Success and the reported source size need no further
        // action here.
        videoEditor.insertClip(clip, new ClipListener() {
            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                ErrorReporter.report(null,0,StringTable.resolveString(-9797415717235L),errorCode,StringTable.resolveString(-9801710684531L));
            }

            @Override
            public void onSize(int width, int height) {
                StringTable.resolveString(-9608437156211L);
                new StringBuilder().append(StringTable.resolveString(-9690041534835L)).append(width).append(StringTable.resolveString(-9754466044275L)).append(height);
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
            }
        });
        //导出
        binding.exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoEditor.isPlaying()) {
                    videoEditor.pause();
                }
                SaveMenuFragment fragment = new SaveMenuFragment();
                fragment.setOnSavedSizeListener(BackgroundActivity.this);
                fragment.show(getSupportFragmentManager(), StringTable.resolveString(-9891904997747L));
            }
        });
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            /**
             * 重新设置播放按钮
             */
            private void resetPlayButton() {
                binding.playButton.setEnabled(true);
            }

            @Override
            public void onClick(View v) {
                if (videoEditor == null) {
                    return;
                }
                // Disables the button for one second after each tap, so taps within that second
                // are ignored until the posted reset runs.
                binding.playButton.setEnabled(false);
                if (videoEditor.isPlaying()) {
                    videoEditor.pause();
                    // After a pause, refreshFrame redraws the frame at the paused position.
                    videoEditor.refreshFrame();
                } else {
                    videoEditor.play();
                }

                // Posted through the field handler, so onDestroy's removeCallbacksAndMessages
                // drops it if the screen closes within the second.
                handler.postDelayed(() -> {
                    resetPlayButton();
                }, 1000);
            }
        });
        thumbRetriever.setInfoCallback(new ThumbRetriever.ThumbInfoCallback() {
            @Override
            public void onWidth(int width) {
                // The trim view is sized from the retriever's thumbnail width, which is known only
                // after a thumbnail image has been loaded.
                binding.trimView.setFrameWidth(thumbRetriever.getThumbWidth());
                binding.trimView.postInvalidate();
            }
        });
        binding.trimView.setNotifyFetchFrameListener(new TrimView.OnNotifyFetchFrameListener() {
            @Override
            public void fetchFrame(int position) {
                // The trim view requests the frame near a position and redraws once the retriever
                // has it.
                thumbRetriever.fetchThumb(position, new ThumbRetriever.FetchCallback<ThumbFrame>() {
                    @Override
                    public void onSuccess(ThumbFrame data) {
                        binding.trimView.invalidate();
                    }
                });
            }
        });
        binding.trimView.setOnSeekListener(new TrimView.OnSeekListener() {
            @Override
            public void onSeek(int position) {
                // Seeks, marks the seek as finished, then resumes playback from the new point,
                // even if the preview was paused before.
                videoEditor.seek(position);
                videoEditor.seekComplete();
                videoEditor.play();
            }
        });
        //初始化画面比例列表
        binding.aspectRatioList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        AspectRatioAdapter aspectRatioAdapter = new AspectRatioAdapter(this);
        aspectRatioAdapter.setOnNewSelectedListener(this);
        binding.aspectRatioList.setAdapter(aspectRatioAdapter);
        //初始化画布背景列表
        binding.backgroundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        CanvasBackgroundAdapter backgroundAdapter = new CanvasBackgroundAdapter(this);
        backgroundAdapter.setOnBackgroundColorSelectedListener(this);
        binding.backgroundList.setAdapter(backgroundAdapter);

        // Non-premium users see an interstitial now if one is ready. Its close removes its
        // listener and requests the next one. Otherwise an ad is requested for later. The same
        // placement key is used in onAdLoaded and onDestroy.
        if (!PremiumChecker.isPremium()) {
            // load ad
            if (InterstitialAdManager.getInstance().isAdReady(StringTable.resolveString(-10325696694643L))) {
                InterstitialAdManager.getInstance().showInterstitial(this, StringTable.resolveString(-10325696694643L), new AdCloseListener() {
                    @Override
                    public void onAdClose(boolean adShown) {
                        InterstitialAdManager.getInstance().removeListener(StringTable.resolveString(-10325696694643L));

                        InterstitialAdManager.getInstance().requestAd(StringTable.resolveString(-10325696694643L), getApplicationContext(), null);
                    }
                });
            } else {
                InterstitialAdManager.getInstance().requestAd(StringTable.resolveString(-10325696694643L), getApplicationContext(), null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoEditor != null) {
            videoEditor.destroy();
        }
        if (videoExport != null) {
            videoExport.cancel();
        }
        binding.trimView.reset();
        thumbRetriever.release();
        handler.removeCallbacksAndMessages(null);

        InterstitialAdManager.getInstance().removeListener(StringTable.resolveString(-10325696694643L));
        NativeAdCache.getInstance().clearCallback(StringTable.resolveString(-11876179888499L), true);
    }

    @Override
    public void onDismiss(boolean isCancel) {
        // Only a user cancel stops the export. It resets the UI through the same 1001 path as a
        // failure.
        if (isCancel) {
            if (videoExport != null) {
                videoExport.cancel();
            }
            handler.sendEmptyMessage(1001);
        }
    }

    @Override
    public void onNewAspectRatioSelected(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        View view = binding.surfaceView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (aspectRatio.getWidth() == -1) {
            //初始画面比例，重新assign
            if (outputWidth > outputHeight) {
                layoutParams.width = binding.previewContainer.getWidth();
                layoutParams.height = (int) (outputHeight * layoutParams.width * 1.0f / outputWidth);
            } else {
                layoutParams.height = binding.previewContainer.getHeight();
                layoutParams.width = (int) (outputWidth * layoutParams.height * 1.0f / outputHeight);
            }
        } else {
            if (outputWidth > outputHeight) {
                //横屏
                if (aspectRatio.getWidth() > aspectRatio.getHeight()) {
                    layoutParams.width = binding.previewContainer.getWidth();
                    layoutParams.height = (int) (layoutParams.width * aspectRatio.getHeight() * 1.0f / aspectRatio.getWidth());
                } else {
                    layoutParams.height = binding.previewContainer.getHeight();
                    layoutParams.width = (int) (layoutParams.height * aspectRatio.getWidth() * 1.0f / aspectRatio.getHeight());
                }
            } else {
                if (aspectRatio.getHeight() > aspectRatio.getWidth()) {
                    layoutParams.height = binding.previewContainer.getHeight();
                    layoutParams.width = (int) (layoutParams.height * aspectRatio.getWidth() * 1.0f / aspectRatio.getHeight());
                } else {
                    layoutParams.width = binding.previewContainer.getWidth();
                    layoutParams.height = (int) (layoutParams.width * aspectRatio.getHeight() * 1.0f / aspectRatio.getWidth());
                }

            }
        }
        view.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            showExitDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoEditor != null) {
            videoEditor.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSizeSelected(int sizeOption) {

        if (clipDuration > 5 * 60 * 1000 && !PremiumChecker.isPremium()) {
            FeatureHintDialog.show(this, getResources().getString(R.string.feature_duration), StringTable.resolveString(-10390121204083L));
            return;
        }
        StringTable.resolveString(-10394416171379L);
        new StringBuilder().append(StringTable.resolveString(-10476020550003L)).append(outputWidth).append(StringTable.resolveString(-10561919895923L)).append(outputHeight);
        switch (sizeOption) {
            case 1:
                //高清1080p
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P || PremiumChecker.isPremium()) {
                    setShortSide(1080);
                } else {
                    BillingActivity.start(BackgroundActivity.this, StringTable.resolveString(-10604869568883L));
                    return;
                }
                break;
            case 2:
                //2k
                if (PremiumChecker.isPremium()) {
                    setShortSide(1440);
                } else {
                    BillingActivity.start(BackgroundActivity.this, StringTable.resolveString(-10656409176435L));
                    return;
                }
                break;
            case 3:
                //720p
                setShortSide(720);
                break;
            case 4:
                //480p
                setShortSide(480);
                break;
        }
        StringTable.resolveString(-10699358849395L);
        new StringBuilder().append(StringTable.resolveString(-10780963228019L)).append(outputWidth).append(StringTable.resolveString(-10866862573939L)).append(outputHeight);

        // The progress dialog is skipped while the activity is finishing, and reused if one is
        // already attached, so repeated calls do not stack dialogs.
        if (!isFinishing()) {
            if (progressFragment == null || !progressFragment.isAdded()) {
                progressFragment = ProgressFragment.show(this, this);
            }
        }
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(StringTable.resolveString(-10909812246899L), StringTable.resolveString(-10935582050675L));
        AnalyticsLogger.logEvent(StringTable.resolveString(-10965646821747L), eventParams);

        // This local draftPath hides the field. The export reads the draft saved here from the
        // editor, not the live preview.
        String draftPath = videoEditor.saveDraft();

        videoExport = MediaSdk.createVideoExport();
        // Each export gets a new timestamped file in the export directory; handler message 1003
        // later opens this same path.
        exportPath = FileUtils.getExportDir(this) + System.currentTimeMillis();
        ExportInfo exportInfo = new ExportInfo(exportPath);
        // Sizing runs after setShortSide, so the ratio is applied to the scaled size. A 1920x1080
        // source with option 3 becomes 1280x720, and with a 1:1 ratio it becomes 720x720.
        applyExportSize(exportInfo);
        DeviceConfigManager.getInstance().configureExport(exportInfo);
        videoExport.setVideoRenderListener(new VideoExportRenderListener() {
            @Override
            public void onCreateEGLContext(int texture) {
                super.onCreateEGLContext(texture);
                StringTable.resolveString(-7456658540915L);
                new StringBuilder().append(StringTable.resolveString(-7533967952243L)).append(texture);
            }

            @Override
            public void onCreateEGLWindow(int texture) {
                super.onCreateEGLWindow(texture);
                StringTable.resolveString(-7624162265459L);
                new StringBuilder().append(StringTable.resolveString(-7701471676787L)).append(texture);
            }

            @Override
            public void onDestroyEGLContext(int texture) {
                super.onDestroyEGLContext(texture);
                StringTable.resolveString(-7954874747251L);
                new StringBuilder().append(StringTable.resolveString(-8032184158579L)).append(texture);
            }

            @Override
            public void onDestroyEGLWindow(int texture) {
                super.onDestroyEGLWindow(texture);
                StringTable.resolveString(-7787371022707L);
                new StringBuilder().append(StringTable.resolveString(-7864680434035L)).append(texture);
            }

            @Override
            public int onDrawFrame(int texture, int width, int height, int orientation) {
                return super.onDrawFrame(texture, width, height, orientation);
            }
        });
        // The export callbacks do not touch the progress dialog or buttons directly; they post to
        // the handler so those updates run on the main thread.
        int exportCode = videoExport.export(draftPath, InputType.BUFFER, exportInfo, new ExportListener() {
            @Override
            public void onExportComplete() {
                // Success goes through message 1003, which closes the progress dialog and opens
                // the result screen.
                handler.obtainMessage(1003).sendToTarget();
                Map<String, String> eventParams = new HashMap<>();
                eventParams.put(StringTable.resolveString(-8603414808947L), StringTable.resolveString(-8629184612723L));
                AnalyticsLogger.logEvent(StringTable.resolveString(-8663544351091L), eventParams);
            }

            @Override
            public void onExportFailed(int type, int errorCode, String msg) {
                // Failure goes through message 1001 to reset the UI first, then the error is
                // reported and a toast is shown.
                handler.sendEmptyMessage(1001);
                Map<String, String> eventParams = new HashMap<>();
                eventParams.put(StringTable.resolveString(-8126673439091L), StringTable.resolveString(-8152443242867L));
                AnalyticsLogger.logEvent(StringTable.resolveString(-8182508013939L), eventParams);
                ErrorReporter.report(null,type, msg, errorCode, StringTable.resolveString(-8276997294451L));
                StringTable.resolveString(-8371486574963L);
                new StringBuilder().append(StringTable.resolveString(-8453090953587L)).append(type).append(StringTable.resolveString(-8547580234099L)).append(errorCode).append(StringTable.resolveString(-8577645005171L)).append(msg);
                ToastUtil.showToast(BackgroundActivity.this, getString(R.string.export_failed));
            }

            @Override
            public void onExportProgress(float progress) {
                // Progress arrives as a fraction and is sent as a whole percent in arg1, so 0.5
                // becomes 50.
                handler.obtainMessage(1002, (int) (progress * 100), 0).sendToTarget();
            }
        });
        StringTable.resolveString(-11038661265779L);
        new StringBuilder().append(StringTable.resolveString(-11120265644403L)).append(exportCode);
    }
}
