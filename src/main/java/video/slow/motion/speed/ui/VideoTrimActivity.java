/*
 * Lets the user choose a start and end range of a video on a trim timeline while a looping editor
 * previews it. The range is then either exported or passed on to a speed screen. onCreate builds
 * the editor from the intent extras and inserts a single clip whose thumbnail interval is sized to
 * the screen. It also wires the range bars so that startTime and endTime follow the bar positions.
 * The clip button reads those fields: mode 5 runs exportVideo, which narrows the clip, saves a
 * draft and exports it, reporting to the handler as messages 1001 to 1003. Cancelling the progress
 * dialog restores the full-length clip through onDismiss, and onDestroy cancels any export and
 * drops pending messages.
 */
package video.slow.motion.speed.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.anythink.nativead.api.NativeAd;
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

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.AnalyticsLogger;
import unnamed.FileUtils;
import unnamed.NativeAdCache;
import unnamed.AdCloseListener;
import unnamed.DeviceConfigManager;
import unnamed.PremiumChecker;
import unnamed.StringTable;
import unnamed.ActivityVideoTrimBinding;
import unnamed.ThumbFrame;
import unnamed.DimenUtils;
import unnamed.ErrorReporter;
import unnamed.InterstitialAdManager;

import video.slow.motion.speed.topon.NativeAdCallback;
import video.slow.motion.speed.ui.fragment.ProgressFragment;
import video.slow.motion.speed.ui.widget.timline.ThumbRetriever;
import video.slow.motion.speed.ui.widget.trim.OnRangeSeekBarListener;
import video.slow.motion.speed.ui.widget.trim.TrimView;

/**
 * Passed as the dismiss listener to ProgressFragment.show in exportVideo, so onDismiss runs when
 * the export dialog closes.
 */
public class VideoTrimActivity extends AppCompatActivity implements ProgressFragment.OnProgressDismissListener {
    private static final String tag = StringTable.resolveString(-32960174344563L);
    private ActivityVideoTrimBinding binding;
    private ProgressFragment progressFragment;
    private ThumbRetriever thumbRetriever;
    private IVideoEditor videoEditor;
    private IVideoExport videoExport;
    /**
     * Stays -1 until the first EGL window is created; the check there keeps a recreated window
     * from adding the effect a second time.
     */
    private int effectId = -1;
    /**
     * Filled from the duration extra in onCreate, defaulting to 0; later code treats it as the
     * full clip length.
     */
    private int videoDuration = -1;
    /**
     * Both range fields are written only by the bar listener's onSeek and read by the clip button
     * and exportVideo.
     */
    private int startTime;
    private int endTime;
    private String videoPath;// 视频路径
    private MediaClip clip;
    private int videoWidth;
    private int videoHeight;
    private int mode;// 模式 5:剪辑导出, 2:曲线变速, 其他:变速
    /**
     * Includes the current millisecond time, so each activity instance writes its own draft.
     */
    private String draftPath;
    /**
     * Assigned in the export setup callback and read by message 1003 when the result screen is
     * launched.
     */
    private String outputPath;

    /**
     * format(Object) reads an int as milliseconds since the epoch, so durations are shown as clock
     * times in the zone set in onCreate.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat(StringTable.resolveString(-31779058338163L), Locale.getDefault());
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Export failed or was cancelled: the clip button disabled in exportVideo is
                // turned back on and the dialog is closed.
                case 1001:
                    binding.clip.setEnabled(true);
                    if (progressFragment != null && progressFragment.isAdded()) {
                        progressFragment.dismiss();
                    }
                    break;
                case 1002:
                    // arg1 carries a whole percent; an export progress of 0.375 arrives as 37.
                    int progress = msg.arg1;
                    if (progressFragment != null && progressFragment.isAdded()) {
                        progressFragment.setProgress(progress);
                    }
                    break;
                // Export finished: the dialog closes and the output file goes to the result
                // screen. finish() means Back from there does not return to this screen.
                case 1003:
                    if (progressFragment != null && progressFragment.isAdded()) {
                        progressFragment.dismiss();
                    }
                    ResultActivity.launch(VideoTrimActivity.this, outputPath, false, false, true);
                    finish();
                    break;
            }
        }
    };

    /**
     * Receives the clip's thumbnail extraction events. Both completion and error re-enable the
     * retriever and redraw, so the timeline is not left disabled when extraction fails.
     */
    private IVideoThumbnailListener thumbnailListener = new IVideoThumbnailListener() {
        @Override
        public void onComplete() {
            StringTable.resolveString(-30456208410995L);
            new StringBuilder().append(StringTable.resolveString(-30520632920435L)).append(Thread.currentThread().getName());
            thumbRetriever.setEnabled(true);
            binding.trimView.postInvalidate();
        }

        @Override
        public void onError(int errorCode) {
            StringTable.resolveString(-30572172527987L);
            new StringBuilder().append(StringTable.resolveString(-30649481939315L)).append(errorCode);
            thumbRetriever.setEnabled(true);
            binding.trimView.postInvalidate();
        }

        @Override
        public void onThumbnail(String filePath, String fileName, int index, int total, int duration) {
            StringTable.resolveString(-30241460046195L);
            new StringBuilder().append(StringTable.resolveString(-30305884555635L)).append(fileName)
                    .append(StringTable.resolveString(-30421848672627L)).append(index);
            // Each extracted thumbnail registers its index as a frame time and loads size info
            // from its file name; the onWidth callback set in onCreate then gives the frame width
            // to the trim view.
            thumbRetriever.addFrameTime(index);
            thumbRetriever.loadVideoInfo(fileName);
        }
    };

    /**
     * Starts the trim screen with the video path, its duration, the video size and the mode as extras.
     */
    public static void  start(Context context, String videoPath, int duration, int width, int height, int mode) {
        // The extra keys must match the ones onCreate reads back.
        Intent intent = new Intent(context, VideoTrimActivity.class);
        intent.putExtra(StringTable.resolveString(-31804828141939L), videoPath);
        intent.putExtra(StringTable.resolveString(-31826302978419L), duration);
        intent.putExtra(StringTable.resolveString(-31864957684083L), width);
        intent.putExtra(StringTable.resolveString(-31890727487859L), height);
        intent.putExtra(StringTable.resolveString(-31920792258931L), mode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_trim);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Tints the up arrow white without changing the drawable resource itself.
        binding.toolbar.getNavigationIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        videoPath = getIntent().getStringExtra(StringTable.resolveString(-31804828141939L));
        mode = getIntent().getIntExtra(StringTable.resolveString(-31920792258931L), 0);
        videoEditor = MediaSdk.createVideoEditor();
        // Draft file name is the draft directory plus the current millisecond time plus a fixed
        // suffix.
        draftPath = FileUtils.getDraftDir(this) + System.currentTimeMillis() + StringTable.resolveString(-31993806702963L);
        videoEditor.setDraftPath(draftPath);
        videoEditor.setVideoRenderListener(new VideoRenderListener() {
            @Override
            public void onCreateEGLWindow() {
                super.onCreateEGLWindow();
                // Runs when the render surface is ready: the effect is added once, then looping is
                // turned on and the editor is prepared.
                if (effectId == -1) {
                    effectId = videoEditor.addEffect(StringTable.resolveString(-30692431612275L), InputType.BUFFER);
                }
                videoEditor.setLoop(true);
                videoEditor.prepare();

            }

            @Override
            public int onDrawFrame(int textureId, int width, int height) {
                return super.onDrawFrame(textureId, width, height);
            }
        });
        timeFormat.setTimeZone(TimeZone.getTimeZone(StringTable.resolveString(-32019576506739L)));
        videoEditor.setVideoEditorListener(new VideoEditorListener() {
            @Override
            public void onComplete() {
                super.onComplete();

            }

            @Override
            public void onError(int moduleCode, int errorCode, String message) {
                super.onError(moduleCode, errorCode, message);
                StringTable.resolveString(-31405396183411L);
                new StringBuilder().append(StringTable.resolveString(-31482705594739L)).append(message);
            }

            @Override
            public void onPlayerStateChanged(PlayerState state) {

                // Only the PLAYED state shows the pause icon; every other state shows play.
                if (state == PlayerState.PLAYED) {
                    binding.playButton.setImageResource(R.drawable.control_pause);

                } else {
                    binding.playButton.setImageResource(R.drawable.control_play);
                }
            }

            @Override
            public void onPosition(int position, int duration) {
                super.onPosition(position, duration);
                // The position drives the playhead. The duration and label are reset from
                // videoDuration whenever the reported duration differs from it.
                if (duration != videoDuration) {
                    binding.trimView.setDuration(videoDuration, position);
                    binding.timeText.setText(timeFormat.format(videoDuration));
                }
                // The playhead always follows the reported position, whether or not the duration
                // was reset above.
                binding.trimView.setCurrentTime(position);
            }


        });
        videoEditor.setSurfaceView(binding.surfaceView);
        String thumbnailDir = FileUtils.getThumbnailDir(this);
        videoEditor.setThumbnailDirectory(thumbnailDir);
        // Missing extra gives 0, which leaves the clip with an empty end time and a zero thumbnail
        // interval.
        videoDuration = getIntent().getIntExtra(StringTable.resolveString(-31826302978419L), 0);
        // Width and height default to 1 so the aspect ratio below has no zero divisor when the
        // extras are absent.
        int wid = getIntent().getIntExtra(StringTable.resolveString(-31864957684083L), 1);
        int height = getIntent().getIntExtra(StringTable.resolveString(-31890727487859L), 1);
        videoWidth = wid;
        videoHeight = height;
        thumbRetriever = new ThumbRetriever(getApplicationContext());
        binding.trimView.setThumbRetriever(thumbRetriever);
        clip = new MediaClip(videoPath);
        clip.setUseMediaCodec(true);
        // Thumbnail cells are 42 dp high, and each cell's width follows the video's aspect ratio.
        // Example: at 3 px per dp, itemSize is 126; a 1920x1080 video gives width 224; a 1080 px
        // screen gives maxCount 4 + 1 = 5; a duration of 10000 gives an interval of 2000, roughly
        // one thumbnail per visible cell.
        float itemSize = DimenUtils.dpToPx(this, 42);
        int width = (int) (1.0f * itemSize * wid / height);
        int screenWidth = DimenUtils.getScreenWidth(this);
        int maxCount = (int) (1.0f * screenWidth / width) + 1;
        int interVal = (int) (1.0f * videoDuration / maxCount);
        StringTable.resolveString(-32131245656435L);
        new StringBuilder().append(StringTable.resolveString(-32208555067763L)).append(interVal);
        // The clip first spans the whole video; exportVideo narrows it and onDismiss widens it
        // back.
        clip.setStartTime(0);
        clip.setEndTime(videoDuration);
        clip.setThumbnailInterval(interVal);
        DeviceConfigManager.getInstance().configureClip(clip);
        clip.setThumbnailListener(thumbnailListener);
        // The reported width is ignored; the trim view takes the width straight from the
        // retriever.
        thumbRetriever.setInfoCallback(new ThumbRetriever.ThumbInfoCallback() {
            @Override
            public void onWidth(int width) {
                binding.trimView.setFrameWidth(thumbRetriever.getThumbWidth());
                binding.trimView.postInvalidate();
            }
        });
        // If the clip cannot be inserted, the screen closes and the error code is reported.
        videoEditor.insertClip(clip, new ClipListener() {
            @Override
            public void onSize(int width, int height) {
            }

            @Override
            public void onSuccess() {
                super.onSuccess();

            }

            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                finish();
                ErrorReporter.report(null, 0, StringTable.resolveString(-31577194875251L), errorCode, StringTable.resolveString(-31581489842547L));
            }
        });

        binding.clip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An endTime of 0 means the bars were never moved, so the clip button uses the
                // whole span up to videoDuration. startTime is still 0 in that case.
                if (endTime == 0) {
                    endTime = videoDuration;
                }
                // Thumbnail callbacks stop before leaving, so late thumbnails do not touch this
                // screen's retriever.
                clip.setThumbnailListener(null);
                if (mode == 5) {
                    exportVideo();
                } else if (mode == 2) {
                    // Width and height are read again from the intent with the same defaults, so
                    // they equal videoWidth and videoHeight.
                    CurveSpeedActivity.launch(VideoTrimActivity.this, videoPath, startTime, endTime, getIntent().getIntExtra(StringTable.resolveString(-31864957684083L), 1), getIntent().getIntExtra(StringTable.resolveString(-31890727487859L), 1));
                    finish();
                } else {
                    VideoSpeedActivity.launch(VideoTrimActivity.this, videoPath, startTime, endTime, getIntent().getIntExtra(StringTable.resolveString(-31864957684083L), 1), getIntent().getIntExtra(StringTable.resolveString(-31890727487859L), 1));
                    finish();
                }
            }
        });


        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoEditor == null) {
                    return;
                }
                // After pausing, refreshFrame redraws the current frame so the preview does not
                // stay blank or stale.
                if (videoEditor.isPlaying()) {
                    videoEditor.pause();
                    videoEditor.refreshFrame();
                } else {
                    videoEditor.play();
                }
            }
        });

        // While a bar is dragged, playback pauses and the preview jumps to the left bar. The label
        // shows the selected length, for example bars at 2000 and 7000 show 5000. Releasing the
        // bar calls seekComplete and then resumes play.
        binding.trimView.setOnBarSeekListener(new OnRangeSeekBarListener() {
            @Override
            public void onSeek(int leftBar, int rightBar) {
                if (videoEditor.isPlaying()) {
                    videoEditor.pause();
                }
                startTime = leftBar;
                endTime = rightBar;
                videoEditor.seek(leftBar);
                int duration = rightBar - leftBar;
                binding.timeText.setText(timeFormat.format(duration));
            }


            @Override
            public void onSeekComplete(int leftBar, int rightBar) {
                videoEditor.seekComplete();
                videoEditor.play();
            }

        });

        // Moving the playhead alone does seek, seekComplete and play in one step, leaving the
        // range fields unchanged.
        binding.trimView.setOnSeekListener(new TrimView.OnSeekListener() {
            @Override
            public void onSeek(int progress) {
                videoEditor.seek(progress);
                videoEditor.seekComplete();
                videoEditor.play();
            }
        });
        // The trim view asks for a frame at a time it needs to draw; the retriever fetches it
        // asynchronously and the view redraws when it arrives.
        binding.trimView.setNotifyFetchFrameListener(new TrimView.OnNotifyFetchFrameListener() {
            @Override
            public void fetchFrame(int frameTime) {
                StringTable.resolveString(-29455481031027L);
                new StringBuilder().append(StringTable.resolveString(-29519905540467L)).append(frameTime);
                thumbRetriever.fetchThumb(frameTime, new ThumbRetriever.FetchCallback<ThumbFrame>() {
                    @Override
                    public void onSuccess(ThumbFrame frame) {
                        binding.trimView.invalidate();
                    }
                });
            }
        });
        // Sets the timeline length with the playhead at 0 before any position callback arrives.
        int duration = getIntent().getIntExtra(StringTable.resolveString(-31826302978419L), 0);
        binding.trimView.setDuration(duration, 0);
        binding.surfaceView.requestFocus();
        // Ads load only for non-premium users; premium users get the ad container hidden.
        if (!PremiumChecker.isPremium()) {
            NativeAdCache.getInstance().getNativeAd(StringTable.resolveString(-32333109119347L), new NativeAdCallback() {
                @Override
                public void onAdLoaded (NativeAd nativeAd) {
                    binding.adContainer.setVisibility(View.VISIBLE);
                    binding.adContainer.setNativeAd(nativeAd);
                }
                @Override
                public void onAdLoadError () {
                    binding.adContainer.setVisibility(View.GONE);
                }
            });
            // A ready interstitial is shown now; when it closes, its listener is removed and the
            // next one is requested. If none is ready, one is only requested for later.
            if (InterstitialAdManager.getInstance().isAdReady(StringTable.resolveString(-32526382647667L))) {
                InterstitialAdManager.getInstance().showInterstitial(this, StringTable.resolveString(-32526382647667L),  new AdCloseListener() {
                    @Override
                    public void onAdClose(boolean adShown) {
                        InterstitialAdManager.getInstance().removeListener(StringTable.resolveString(-32526382647667L));
                        InterstitialAdManager.getInstance().requestAd(StringTable.resolveString(-32526382647667L), getApplicationContext(), null);
                    }
                });
            } else {
                InterstitialAdManager.getInstance().requestAd(StringTable.resolveString(-32526382647667L), getApplicationContext(), null);
            }
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Elapsed time around destroy() is measured but the result is only appended to a builder.
        if (videoEditor != null) {
            long time = System.currentTimeMillis();
            videoEditor.destroy();
            StringTable.resolveString(-32590807157107L);
            new StringBuilder().append(StringTable.resolveString(-32668116568435L))
                    .append(System.currentTimeMillis() - time);
        }
        // The retriever is released and the trim view reset after the editor is gone, so no
        // thumbnail work reaches a live editor.
        thumbRetriever.release();
        binding.trimView.reset();
        // A running export is cancelled, so it reports nothing more. Pending 1001 to 1003 messages
        // are dropped here, so a late export result cannot dismiss the fragment or launch
        // ResultActivity after destroy.
        if (videoExport != null) {
            videoExport.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        // Clears this screen's callback on the native ad cache so a late ad does not reach the
        // destroyed binding.
        NativeAdCache.getInstance().clearCallback(StringTable.resolveString(-32333109119347L), false);
    }


    @Override
    public void onDismiss(boolean cancel) {
        // Only a cancelled dialog is handled. The export is stopped, and the clip is returned to
        // the full video with thumbnail extraction on, undoing the narrowing done in exportVideo.
        // The preview then rewinds to 0.
        if (cancel) {
            if (videoExport != null) {
                videoExport.cancel();
            }
            clip.setThumbnailListener(thumbnailListener);
            clip.setExtractThumbnail(true);
            clip.setEndTime(videoDuration);
            clip.setStartTime(0);
            videoEditor.updateClip(0, clip, new ClipListener() {


                @Override
                public void onSuccess() {
                    super.onSuccess();
                    if (videoEditor.isPlaying()) {
                        videoEditor.pause();
                    }
                    videoEditor.seek(0);
                    videoEditor.refreshFrame();
                }

                @Override
                public void onFailed(int errorCode) {
                    super.onFailed(errorCode);
                    ErrorReporter.report(null, 0, StringTable.resolveString(-30151265732979L), errorCode, StringTable.resolveString(-30155560700275L));
                }
            });
            // Posted right away, not after updateClip finishes, so the clip button comes back even
            // if the update fails.
            handler.sendEmptyMessage(1001);
        }
    }

    /**
     * 导出视频
     */
    private void exportVideo() {
        // The clip button stays off until 1001 (failure or cancel), so one export runs at a time.
        binding.clip.setEnabled(false);
        // The progress dialog is shown only while the activity is not finishing, and only when it
        // is not already showing.
        if (!isFinishing()) {
            if (progressFragment == null || !progressFragment.isAdded()) {
                progressFragment = ProgressFragment.show(this, this);
            }
        }
        Map<String, String> data = new HashMap<>();
        data.put(StringTable.resolveString(-32835620292979L), StringTable.resolveString(-32861390096755L));
        AnalyticsLogger.logEvent(StringTable.resolveString(-32891454867827L), data);
        // Thumbnail extraction stops and the clip is cut to startTime to endTime, so the draft
        // saved below describes only the chosen range.
        clip.setThumbnailListener(null);
        clip.setExtractThumbnail(false);
        clip.setEndTime(endTime);
        clip.setStartTime(startTime);
        // Index 0 is the single clip inserted in onCreate; export setup starts only once the
        // update succeeds.
        videoEditor.updateClip(0, clip, new ClipListener() {
            @Override
            public void onSuccess() {
                super.onSuccess();
                if (videoEditor.isPlaying()) {
                    videoEditor.pause();
                }
                // The draft JSON captures the current edit, and the exporter works from that JSON
                // rather than from the preview editor.
                String draftJson = videoEditor.saveDraft();
                videoExport = MediaSdk.createVideoExport();
                // The output name is the export directory plus the current millisecond time; no
                // extension is added here.
                outputPath = FileUtils.getExportDir(VideoTrimActivity.this) + System.currentTimeMillis();

                ExportInfo info = new ExportInfo(outputPath);
                // Output keeps the width and height passed in the intent extras.
                info.setWidth(videoWidth);
                info.setHeight(videoHeight);
                DeviceConfigManager.getInstance().configureExport(info);
                videoExport.export(draftJson, InputType.BUFFER, info, new ExportListener() {
                    @Override
                    public void onExportProgress(float progress) {
                        // Progress is sent as a whole percent in arg1 for message 1002.
                        handler.obtainMessage(1002, (int) (progress * 100), 0).sendToTarget();
                    }

                    @Override
                    public void onExportFailed(int moduleCode, int errorCode, String message) {
                        // The failure is posted to the handler before logging and reporting, so
                        // the UI recovers on the main thread.
                        handler.sendEmptyMessage(1001);
                        Map<String, String> data = new HashMap<>();
                        data.put(StringTable.resolveString(-29738948872563L), StringTable.resolveString(-29764718676339L));
                        AnalyticsLogger.logEvent(StringTable.resolveString(-29794783447411L), data);
                        ErrorReporter.report(null, moduleCode, message, errorCode, StringTable.resolveString(-29863502924147L));
                    }

                    @Override
                    public void onExportComplete() {
                        // Success goes through the handler, which closes the dialog and opens the
                        // result screen.
                        handler.obtainMessage(1003).sendToTarget();
                        Map<String, String> data = new HashMap<>();
                        data.put(StringTable.resolveString(-29932222400883L), StringTable.resolveString(-29957992204659L));
                        AnalyticsLogger.logEvent(StringTable.resolveString(-29992351943027L), data);
                    }
                });
            }

            // A failed range update is only reported; no export is started.
            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                ErrorReporter.report(null, 0, StringTable.resolveString(-30061071419763L), errorCode, StringTable.resolveString(-30065366387059L));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground. onResume does not restart it; the
        // play button or a seek does.
        if (videoEditor != null) {
            videoEditor.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
