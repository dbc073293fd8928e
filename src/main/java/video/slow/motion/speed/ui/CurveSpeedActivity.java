/*
 * Loads a trimmed video clip into a media SDK editor, lets the user shape a playback speed curve
 * on a timeline, and exports the result at a chosen resolution. The launch extras give the source
 * path, trim range and source size. onCreate reads them, builds the editor and clip, and wires the
 * playback, timeline and ad listeners. Timeline callbacks keep the speeds list in step with the
 * editor's audio effects: each segment between two neighbouring time points has one CurveSpeed,
 * and that segment's effect id is stored on it. Saving goes through onSizeSelected, which saves a
 * draft and exports it. Export callbacks reach the UI through a Handler that drives the progress
 * fragment and opens the result screen.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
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
import com.jeffmony.media.export.VideoExportRenderListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.InterstitialAd;
import unnamed.ToastUtil;
import unnamed.AnalyticsLogger;
import unnamed.ActivityCurveSpeedBinding;
import unnamed.CurvePresets;
import unnamed.BaseActivity;
import unnamed.FileUtils;
import unnamed.NativeAdCache;
import unnamed.AdCloseListener;
import unnamed.DeviceConfigManager;
import unnamed.PremiumChecker;
import unnamed.StringTable;
import unnamed.FeatureHintDialog;
import unnamed.DimenUtils;
import unnamed.ErrorReporter;
import unnamed.InterstitialAdManager;

import video.slow.motion.speed.billing.BillingActivity;
import video.slow.motion.speed.curve.CurveSpeed;
import video.slow.motion.speed.curve.TimePoint;
import video.slow.motion.speed.topon.InterstitialAlphaAdListener;
import video.slow.motion.speed.topon.NativeAdCallback;
import video.slow.motion.speed.ui.fragment.ProgressFragment;
import video.slow.motion.speed.ui.fragment.SaveMenuFragment;
import video.slow.motion.speed.ui.widget.OnCurveListener;
import video.slow.motion.speed.ui.widget.SpeedMenuWindow;

/**
 * 变速
 */
public class CurveSpeedActivity extends BaseActivity implements ProgressFragment.OnProgressDismissListener, SaveMenuFragment.OnSavedSizeListener, InterstitialAlphaAdListener {

    private static final String LOG_TAG = StringTable.resolveString(-20509064153459L);

    /**
     * View binding for activity_curve_speed, set in onCreate before any listener that touches
     * views is registered.
     */
    private ActivityCurveSpeedBinding binding;
    /**
     * Editor created in onCreate, released in onDestroy, and paused in onPause, before seeks and
     * before menus open.
     */
    private IVideoEditor videoEditor;
    /**
     * Draft location handed to the editor, named from the current time so that each session gets
     * its own draft.
     */
    private String draftPath;
    /**
     * -1 means no video effect has been added yet. onCreateEGLWindow uses this to add the effect
     * only once, even if the window is created again.
     */
    private int effectId = -1;


    /**
     * Packs the source path, trim range and source width and height into extras. onCreate and
     * scaleResolution read them back with the same keys, so a key changed here must change there
     * too.
     */
    public static void launch(Context context, String path, int startTime, int endTime, int width, int height) {
        Intent starter = new Intent(context, CurveSpeedActivity.class);
        starter.putExtra(StringTable.resolveString(-17919198873971L), path);
        starter.putExtra(StringTable.resolveString(-17940673710451L), startTime);
        starter.putExtra(StringTable.resolveString(-17983623383411L), endTime);
        starter.putExtra(StringTable.resolveString(-18017983121779L), width);
        starter.putExtra(StringTable.resolveString(-18043752925555L), height);
        context.startActivity(starter);
    }



    /**
     * The positive button finishes the activity and drops the current edit. The negative button, a
     * back press or a touch outside only closes the dialog.
     */
    private void showExitDialog() {
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_speed_exit_title)
                .setPositiveButton(StringTable.resolveString(-20414574872947L), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(StringTable.resolveString(-20431754742131L), new DialogInterface.OnClickListener() {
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
     * The progress fragment of the export now running, or null. Code checks isAdded before each
     * use, because the user can dismiss it.
     */
    protected ProgressFragment progressFragment;
    /**
     * outputWidth and outputHeight start as the source size from the extras. scaleResolution
     * overwrites them before each export, and onCreate also uses them for the aspect ratio of the
     * thumbnails.
     */
    private int outputWidth;
    private int outputHeight;
    /**
     * Path of the latest export, set in onSizeSelected and read when MSG_EXPORT_COMPLETE opens the
     * result screen.
     */
    private String exportPath;
    /**
     * Trim start in milliseconds from the launch extras, applied to the clip in onCreate.
     */
    private int clipStartTime;
    /**
     * The time point selected on the timeline, or null. When it is null the point button adds a
     * point; otherwise the button removes this point.
     */
    private TimePoint selectedPoint;


    /**
     * Formats millisecond counts for the time and duration labels. Its time zone is set in
     * onCreate, and Locale.US keeps the output the same on every device locale.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat(StringTable.resolveString(-17893429070195L), Locale.US);

    /**
     * Message codes for the handler below. The export listener sends these instead of touching
     * views itself.
     */
    private static final int MSG_EXPORT_ENABLE_BUTTON = 1001;
    private static final int MSG_EXPORT_PROGRESS = 1002;
    private static final int MSG_EXPORT_COMPLETE = 1003;

    /**
     * Created on the main thread during construction, so handleMessage runs on the main looper.
     * onDestroy clears its queue.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_EXPORT_PROGRESS:
                    // arg1 is the whole percent computed in onExportProgress, so a progress of
                    // 0.37f arrives here as 37.
                    int percent = msg.arg1;
                    if (progressFragment != null && progressFragment.isAdded()) {
                        progressFragment.setProgress(percent);
                    }
                    break;
                // A finished export closes the progress dialog, enables the save button again and
                // opens the result screen with exportPath.
                case MSG_EXPORT_COMPLETE:
                    if (progressFragment != null && progressFragment.isAdded()) {
                        progressFragment.dismiss();
                    }
                    binding.saveButton.setEnabled(true);
                    ResultActivity.launch(CurveSpeedActivity.this, exportPath, false, true, true);
                    break;
                // Sent on export failure and on a cancelled progress dialog. It enables saving
                // again and closes the dialog if it is still shown.
                case MSG_EXPORT_ENABLE_BUTTON:
                    binding.saveButton.setEnabled(true);
                    if (progressFragment != null && progressFragment.isAdded()) {
                        progressFragment.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Playback duration in milliseconds from onPosition, or -1 before the first callback. The
     * curve menu, the preset curve and the five-minute export limit all read it.
     */
    private int playbackDuration = -1;

    /**
     * One entry per pair of neighbouring time points. Each entry holds the id returned by
     * addAudioEffect, so its effect can later be updated or deleted.
     */
    private final List<CurveSpeed> speeds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_curve_speed);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.toolbar.getNavigationIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // Source video path from the extras; the clip below is built from it.
        String path = getIntent().getStringExtra(StringTable.resolveString(-17919198873971L));
        videoEditor = MediaSdk.createVideoEditor();
        // Current time plus a fixed suffix under the draft directory, so drafts from earlier
        // sessions are not overwritten.
        draftPath = FileUtils.getDraftDir(this) + System.currentTimeMillis() + StringTable.resolveString(-18095292533107L);
        videoEditor.setDraftPath(draftPath);
        videoEditor.setVideoRenderListener(new VideoRenderListener() {

            @Override
            public void onCreateEGLWindow() {
                super.onCreateEGLWindow();
                // The guard on effectId keeps a second copy of the effect from being added when
                // the window is created again. setLoop and prepare still run on every window
                // creation.
                if (effectId == -1) {
                    effectId = videoEditor.addEffect(StringTable.resolveString(-14732333140339L), InputType.BUFFER);
                }
                videoEditor.setLoop(true);
                videoEditor.prepare();
            }

            @Override
            public int onDrawFrame(int textureId, int width, int height) {
                return super.onDrawFrame(textureId, width, height);
            }
        });
        timeFormat.setTimeZone(TimeZone.getTimeZone(StringTable.resolveString(-18121062336883L)));


        videoEditor.setVideoEditorListener(new VideoEditorListener() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            // Editor errors are sent to the error reporter with their errno; nothing on screen
            // changes.
            @Override
            public void onError(int where, int errno, String errMsg) {
                super.onError(where, errno, errMsg);
                ErrorReporter.report(null, 0, StringTable.resolveString(-15445297711475L), errno, StringTable.resolveString(-15449592678771L));
            }

            // Only PLAYED shows the pause icon; every other state shows the play icon.
            @Override
            public void onPlayerStateChanged(PlayerState state) {
                if (state == PlayerState.PLAYED) {
                    binding.playButton.setImageResource(R.drawable.control_pause);
                } else {
                    binding.playButton.setImageResource(R.drawable.control_play);
                }
            }

            // Called as playback moves. The timeline's position updates on every call.
            @Override
            public void onPosition(int curPos, int duration) {
                super.onPosition(curPos, duration);
                // Duration changes are rare, so the heavier updates run only then. For example,
                // the first callback with duration 10000 changes playbackDuration from -1 to 10000
                // and sets the timeline length and both labels; later calls with 10000 skip this
                // block.
                if (duration != playbackDuration) {
                    playbackDuration = duration;
                    binding.timelineView.setDuration(duration);
                    binding.timeText.setText(timeFormat.format(playbackDuration));
                    binding.durationText.setText(timeFormat.format(playbackDuration));
                }
                binding.timelineView.setPosition(curPos);
            }
        });
        videoEditor.setSurfaceView(binding.surfaceView);
        String thumbnailDirectory = FileUtils.getThumbnailDirectory(this);
        videoEditor.setThumbnailDirectory(thumbnailDirectory);
        // Trim bounds default to 0 when missing.
        clipStartTime = getIntent().getIntExtra(StringTable.resolveString(-17940673710451L), 0);
        int clipEndTime = getIntent().getIntExtra(StringTable.resolveString(-17983623383411L), 0);
        // Width and height default to 1, so the divisions by outputHeight and outputWidth below
        // and in scaleResolution never divide by zero.
        outputWidth = getIntent().getIntExtra(StringTable.resolveString(-18017983121779L), 1);
        outputHeight = getIntent().getIntExtra(StringTable.resolveString(-18043752925555L), 1);
        // The clip is trimmed to the chosen range and asks for thumbnails. Device settings are
        // applied before the clip is inserted.
        final MediaClip clip = new MediaClip(path);
        clip.setExtractThumbnail(true);
        clip.setStartTime(clipStartTime);
        clip.setEndTime(clipEndTime);
        DeviceConfigManager.getInstance().configureClip(clip);
        // Length of the trimmed range in milliseconds; it sets the spacing of the thumbnails.
        int duration = clipEndTime - clipStartTime;
        // Each thumbnail is 42dp tall and as wide as the video's aspect ratio allows. At 3 pixels
        // per dp, 42dp is 126px, so a 1920x1080 source gives 126 * 1920 / 1080 = 224px.
        int itemWidth = (int) (DimenUtils.dpToPx(this, 42.0f) * 1.0f * outputWidth / outputHeight);
        // Enough thumbnails to fill four screen widths, plus one. A 1080px screen with 224px items
        // gives 4320 / 224 = 19, then 20.
        int count = (int) (DimenUtils.getScreenWidth(this) * 4f / itemWidth) + 1;
        // Spreads the thumbnails evenly over the range. Continuing the example, a 10000 ms clip
        // with 20 thumbnails gives a 500 ms interval.
        clip.setThumbnailInterval((int) (duration * 1.0f / count));
        clip.setThumbnailListener(new IVideoThumbnailListener() {
            @Override
            public void onThumbnail(String thumbFile, String description, int seekTime, int width, int height) {
            }

            @Override
            public void onError(int errno) {

            }

            @Override
            public void onComplete() {
            }
        });
        // Adds the clip to the editor.
        videoEditor.insertClip(clip, new ClipListener() {
            @Override
            public void onSuccess() {
                super.onSuccess();
            }

            @Override
            public void onSize(int videoWidth, int videoHeight) {
                StringTable.resolveString(-15539786991987L);
                new StringBuilder().append(StringTable.resolveString(-15621391370611L)).append(videoWidth)
                        .append(StringTable.resolveString(-15685815880051L)).append(videoHeight);
            }

            // A failed insert is reported with its errno; nothing on screen changes.
            @Override
            public void onFailed(int errno) {
                super.onFailed(errno);
                ErrorReporter.report(null, 0, StringTable.resolveString(-15728765553011L), errno, StringTable.resolveString(-15733060520307L));
            }
        });
        // Playback is paused before the size menu opens. The chosen size comes back through
        // onSizeSelected.
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoEditor.isPlaying()) {
                    videoEditor.pause();
                }
                SaveMenuFragment fragment = new SaveMenuFragment();
                fragment.setOnSavedSizeListener(CurveSpeedActivity.this);
                fragment.show(getSupportFragmentManager(), StringTable.resolveString(-15823254833523L));
            }
        });
        // The playButton click listener.
        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early while videoEditor is null.
                if (videoEditor == null) {
                    return;
                }
                // The button stays disabled for 1000 ms after each tap, so fast taps cannot send
                // play and pause out of order.
                binding.playButton.setEnabled(false);
                if (videoEditor.isPlaying()) {
                    videoEditor.pause();
                    // The frame is redrawn after pausing, so the surface shows the paused
                    // position.
                    videoEditor.refreshFrame();
                } else {
                    videoEditor.play();
                }
                // Posted through the handler, so onDestroy's removeCallbacksAndMessages also drops
                // this runnable.
                handler.postDelayed(() -> enablePlayButton(), 1000);
            }

            private void enablePlayButton() {
                binding.playButton.setEnabled(true);
            }
        });
        // With nothing selected, the button adds a TimePoint built from 1.0f and the current
        // playback position. With a point selected, it removes that point. The speeds list changes
        // only in the timeline callbacks below, not here.
        binding.pointButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPoint == null) {
                    binding.timelineView.addTimePoint(new TimePoint(1.0f, videoEditor.getCurrentPosition()));
                } else {
                    binding.timelineView.removeTimePoint(selectedPoint);
                }
            }
        });
        binding.timelineView.setListener(new OnCurveListener() {
            @Override
            public void onPointAdded(@NonNull TimePoint point) {
                // An empty speeds list means no segment effects exist yet. The new point then
                // splits the whole curve into first-to-point and point-to-last, and both segments
                // are registered.
                if (speeds.size() == 0) {
                    CurveSpeed speed0 = new CurveSpeed(binding.timelineView.getFirstTimePoint(), point);
                    CurveSpeed speed1 = new CurveSpeed(point, binding.timelineView.getLastTimePoint());
                    speeds.add(speed0);
                    speeds.add(speed1);
                    String effect0 = speed0.getEffect();
                    String effect1 = speed1.getEffect();
                    StringTable.resolveString(-16793917442419L);
                    new StringBuilder().append(StringTable.resolveString(-16875521821043L)).append(effect0);
                    StringTable.resolveString(-16948536265075L);
                    new StringBuilder().append(StringTable.resolveString(-17030140643699L)).append(effect1);
                    speed0.setId(videoEditor.addAudioEffect(effect0, new AudioEffectCallback()));
                    speed1.setId(videoEditor.addAudioEffect(effect1, new AudioEffectCallback()));
                } else {
                    // Otherwise the new point falls inside one existing segment. Its neighbours
                    // must share that segment as pre's back and next's front. If they don't, the
                    // exception is caught below and nothing is changed.
                    try {
                        int index = binding.timelineView.indexOfTimePoint(point);
                        TimePoint pre = binding.timelineView.getTimePoint(index - 1);
                        TimePoint next = binding.timelineView.getTimePoint(index + 1);
                        CurveSpeed preCurveSpeed0 = pre.getBackCurveSpeed();
                        if (preCurveSpeed0 != next.getFrontCurveSpeed()) {
                            throw new IllegalArgumentException(StringTable.resolveString(-17270658812275L));
                        }
                        // Replaces the split segment. With points A and B and segment AB, adding P
                        // deletes AB's effect and registers AP and PB, so the list keeps one entry
                        // per neighbouring pair.
                        speeds.remove(preCurveSpeed0);
                        StringTable.resolveString(-17103155087731L);
                        new StringBuilder().append(StringTable.resolveString(-17184759466355L)).append(preCurveSpeed0.getEffect());
                        videoEditor.deleteAudioEffect(preCurveSpeed0.getId(), new AudioEffectCallback());
                        CurveSpeed speed0 = new CurveSpeed(pre, point);
                        CurveSpeed speed1 = new CurveSpeed(point, next);
                        speeds.add(speed0);
                        speeds.add(speed1);
                        String effect0 = speed0.getEffect();
                        String effect1 = speed1.getEffect();
                        StringTable.resolveString(-17438162536819L);
                        new StringBuilder().append(StringTable.resolveString(-17519766915443L)).append(effect0);
                        StringTable.resolveString(-17592781359475L);
                        new StringBuilder().append(StringTable.resolveString(-17674385738099L)).append(effect1);
                        speed0.setId(videoEditor.addAudioEffect(effect0, new AudioEffectCallback()));
                        speed1.setId(videoEditor.addAudioEffect(effect1, new AudioEffectCallback()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPointDelete(@NonNull TimePoint point) {
                try {
                    CurveSpeed frontCurveSpeed = point.getFrontCurveSpeed();
                    CurveSpeed backCurveSpeed = point.getBackCurveSpeed();
                    StringTable.resolveString(-16304291170675L);
                    new StringBuilder().append(StringTable.resolveString(-16385895549299L)).append(frontCurveSpeed.getEffect());
                    StringTable.resolveString(-16471794895219L);
                    new StringBuilder().append(StringTable.resolveString(-16553399273843L)).append(backCurveSpeed.getEffect());
                    videoEditor.deleteAudioEffect(frontCurveSpeed.getId(), new AudioEffectCallback());
                    videoEditor.deleteAudioEffect(backCurveSpeed.getId(), new AudioEffectCallback());
                    speeds.remove(frontCurveSpeed);
                    speeds.remove(backCurveSpeed);
                    CurveSpeed speed = new CurveSpeed(frontCurveSpeed.getStartTimePoint(), backCurveSpeed.getEndTimePoint());
                    StringTable.resolveString(-16639298619763L);
                    new StringBuilder().append(StringTable.resolveString(-16720902998387L)).append(speed.getEffect());
                    speed.setId(videoEditor.addAudioEffect(speed.getEffect(), new AudioEffectCallback()));
                    speeds.add(speed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A moved point changes the shape of both segments that touch it, so each effect
            // string is computed again and updated in place, keeping its id.
            @Override
            public void onPointMoved(@NonNull TimePoint point) {
                CurveSpeed frontCurveSpeed = point.getFrontCurveSpeed();
                CurveSpeed backCurveSpeed = point.getBackCurveSpeed();
                // Either segment may be null; each null side is skipped.
                if (frontCurveSpeed != null) {
                    String effect0 = frontCurveSpeed.getEffect();
                    StringTable.resolveString(-15969283721587L);
                    new StringBuilder().append(StringTable.resolveString(-16050888100211L)).append(effect0);
                    videoEditor.updateAudioEffect(frontCurveSpeed.getId(), effect0, new AudioEffectCallback());
                }
                if (backCurveSpeed != null) {
                    String effect1 = backCurveSpeed.getEffect();
                    StringTable.resolveString(-16136787446131L);
                    new StringBuilder().append(StringTable.resolveString(-16218391824755L)).append(effect1);
                    videoEditor.updateAudioEffect(backCurveSpeed.getId(), effect1, new AudioEffectCallback());
                }
            }

            // Selecting a point switches the button to delete mode, and clearing the selection
            // switches it back to add mode.
            @Override
            public void onPointSelected(@NonNull TimePoint point, boolean selected) {
                if (selected) {
                    binding.pointIcon.setImageResource(R.drawable.del_point);
                    binding.pointLabel.setText(R.string.del_point);
                    selectedPoint = point;
                    // The first and last points bound the curve. For them the button is disabled
                    // and the label dimmed, so they can never be removed.
                    if (point == binding.timelineView.getFirstTimePoint() || point == binding.timelineView.getLastTimePoint()) {
                        binding.pointButton.setEnabled(false);
                        binding.pointLabel.setTextColor(getResources().getColor(R.color.white_50));
                    } else {
                        binding.pointButton.setEnabled(true);
                        binding.pointLabel.setTextColor(getResources().getColor(R.color.white));
                    }
                } else {
                    binding.pointIcon.setImageResource(R.drawable.add_point);
                    binding.pointLabel.setText(R.string.add_point);
                    selectedPoint = null;
                    binding.pointButton.setEnabled(true);
                    binding.pointLabel.setTextColor(getResources().getColor(R.color.white));
                }
            }

            // Playback is paused before each seek, so playing does not fight the user's drag. The
            // long position is cast to int for the editor.
            @Override
            public void onSeek(long pos) {
                if (videoEditor.isPlaying()) {
                    videoEditor.pause();
                }
                videoEditor.seek((int) pos);
            }

            // Ends the seek and redraws, so the paused surface shows the frame at the final
            // position.
            @Override
            public void onSeekComplete() {
                StringTable.resolveString(-17747400182131L);
                StringTable.resolveString(-17829004560755L);
                videoEditor.seekComplete();
                videoEditor.refreshFrame();
            }

            // Replaces every segment. All old effects are deleted by id before the list is
            // cleared.
            @Override
            public void onCurveReset(@NonNull List<? extends TimePoint> curves) {
                for (CurveSpeed speed : speeds) {
                    videoEditor.deleteAudioEffect(speed.getId(), new AudioEffectCallback());
                }
                speeds.clear();
                // n points give n - 1 segments; 5 points register 4 effects. With zero or one
                // point the loop does not run, and speeds stays empty.
                for (int i = 0; i < curves.size() - 1; i++) {
                    TimePoint pt1 = curves.get(i);
                    TimePoint pt2 = curves.get(i + 1);
                    CurveSpeed speed = new CurveSpeed(pt1, pt2);
                    String effect = speed.getEffect();
                    StringTable.resolveString(-15827549800819L);
                    new StringBuilder().append(StringTable.resolveString(-15909154179443L)).append(effect);
                    speed.setId(videoEditor.addAudioEffect(effect, new AudioEffectCallback()));
                    speeds.add(speed);
                }
            }
        });
        // Pauses playback, then opens the curve menu sized to playbackDuration. The chosen list
        // replaces the timeline's points.
        binding.speedMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoEditor.isPlaying()) {
                    videoEditor.pause();
                }
                SpeedMenuWindow.showCurveMenu(binding.curveMenuAnchor, playbackDuration, new SpeedMenuWindow.OnCurveSelectedListener() {
                    @Override
                    public void onCurveSelected(List<TimePoint> curveList) {
                        binding.timelineView.setTimePoints(curveList);
                    }
                });
            }
        });
        // Pauses playback, then builds one fixed preset curve scaled to playbackDuration and puts
        // it on the timeline.
        binding.presetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoEditor.isPlaying()) {
                    videoEditor.pause();
                }
                String curveCode = StringTable.resolveString(-12881202235763L);
                List<TimePoint> queue = CurvePresets.presetCurve(curveCode, playbackDuration);
                binding.timelineView.setTimePoints(queue);
            }
        });
        // Ads apply only to non-premium users. The native ad container is shown when an ad loads
        // and hidden on error; premium users never see it.
        if (!PremiumChecker.isPremium()) {
            NativeAdCache.getInstance().getNativeAd(StringTable.resolveString(-18271386192243L), new NativeAdCallback() {
                @Override
                public void onAdLoadError() {
                    binding.adContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(NativeAd nativeAd) {
                    binding.adContainer.setVisibility(View.VISIBLE);
                    binding.adContainer.setNativeAd(nativeAd);
                }
            });
            // A ready interstitial is shown now. Otherwise one is requested so it can be ready
            // later.
            if (InterstitialAdManager.getInstance().isAdReady(StringTable.resolveString(-18464659720563L))) {
                InterstitialAdManager.getInstance().showInterstitial(this, StringTable.resolveString(-18464659720563L), new AdCloseListener() {

                    @Override
                    public void onAdClose(boolean adShown) {
                        // After closing, the listener is removed and the next ad is requested for
                        // the same placement.
                        InterstitialAdManager.getInstance().removeListener(StringTable.resolveString(-18464659720563L));
                        InterstitialAdManager.getInstance().requestAd(StringTable.resolveString(-18464659720563L), getApplicationContext(), null);
                    }
                });
            } else {
                InterstitialAdManager.getInstance().requestAd(StringTable.resolveString(-18464659720563L), getApplicationContext(), null);
            }
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Releases the editor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        long startTime = System.currentTimeMillis();
        if (videoEditor != null) {
            videoEditor.destroy();
        }
        StringTable.resolveString(-20088157358451L);
        new StringBuilder().append(StringTable.resolveString(-20169761737075L)).append(System.currentTimeMillis() - startTime);
        // A running export is cancelled after the editor is destroyed.
        if (videoExport != null) {
            videoExport.cancel();
        }
        // Drops queued export messages and the play-button runnable. Without this, a late
        // MSG_EXPORT_COMPLETE could open the result screen from a destroyed activity.
        handler.removeCallbacksAndMessages(null);

        // Unregisters this activity from both ad helpers.
        InterstitialAdManager.getInstance().removeListener(StringTable.resolveString(-18464659720563L));
        NativeAdCache.getInstance().clearCallback(StringTable.resolveString(-18271386192243L), false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            showExitDialog();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stops playback whenever the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoEditor != null) {
            videoEditor.pause();
        }
    }

    /**
     * Back shows the same exit dialog as the toolbar's up button, instead of closing right away.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }


    /**
     * Set by onAdClose and onAdError. onAdError only re-runs the size-1 export while it is false.
     */
    private boolean adRewarded = false;

    /**
     * Runs when a size is chosen in the save menu, and again from the ad callbacks with type 1. It
     * checks limits, sets the output size, saves a draft and starts an export.
     */
    @Override
    public void onSizeSelected(int sizeType) {
        // Non-premium exports are limited to 300000 ms. A clip of 301000 ms shows the hint and
        // stops, while exactly 300000 ms passes. A playbackDuration still at -1 also passes.
        if (playbackDuration > 5 * 60 * 1000 && !PremiumChecker.isPremium()) {
            FeatureHintDialog.show(this, getResources().getString(R.string.feature_duration), StringTable.resolveString(-18722357758323L));
            return;
        }
        StringTable.resolveString(-18726652725619L);
        new StringBuilder().append(StringTable.resolveString(-18808257104243L)).append(outputWidth)
                .append(StringTable.resolveString(-18894156450163L)).append(outputHeight);
        // 1 targets 1080, 2 targets 1440, 3 targets 720 and 4 targets 480. Any other type leaves
        // outputWidth and outputHeight as they were.
        switch (sizeType) {
            case 1:
                // 1080 output for a non-premium user below API 28 opens the billing screen instead
                // of exporting.
                if (Build.VERSION.SDK_INT < 28 && !PremiumChecker.isPremium()) {
                    BillingActivity.start(this, StringTable.resolveString(-18937106123123L));
                    return;
                }
                scaleResolution(1080);
                break;
            case 2:
                // 1440 output always needs premium.
                if (!PremiumChecker.isPremium()) {
                    BillingActivity.start(this, StringTable.resolveString(-18988645730675L));
                    return;
                }
                scaleResolution(1440);
                break;
            case 3:
                scaleResolution(720);
                break;
            case 4:
                scaleResolution(480);
                break;
        }
        StringTable.resolveString(-19031595403635L);
        new StringBuilder().append(StringTable.resolveString(-19113199782259L)).append(outputWidth)
                .append(StringTable.resolveString(-19199099128179L)).append(outputHeight);
        if (!isFinishing()) {
            // A new progress fragment is made only if none is showing (isAdded), and never
            // while the activity is finishing.
            if (progressFragment == null || !progressFragment.isAdded()) {
                progressFragment = ProgressFragment.show(this, this);
            }
        }
        // An analytics event is logged each time an export starts.
        Map<String, String> eventValues = new HashMap<>();
        eventValues.put(StringTable.resolveString(-19242048801139L), StringTable.resolveString(-19267818604915L));
        AnalyticsLogger.logEvent(StringTable.resolveString(-19297883375987L), eventValues);
        // This local draftPath shadows the field. It holds the path returned by saveDraft, which
        // is the export's input.
        String draftPath = videoEditor.saveDraft();
        // Each export gets a new exporter, and the field is replaced, so onDestroy and onDismiss
        // cancel only the latest one.
        videoExport = MediaSdk.createVideoExport();
        // The export path is named from the current time, so each export writes a separate file.
        exportPath = FileUtils.getExportDir(CurveSpeedActivity.this) + System.currentTimeMillis();
        ExportInfo exportInfo = new ExportInfo(exportPath);
        exportInfo.setWidth(outputWidth);
        exportInfo.setHeight(outputHeight);
        // Device settings are applied to the export info after the output size is set.
        DeviceConfigManager.getInstance().configureExport(exportInfo);
        videoExport.setVideoRenderListener(new VideoExportRenderListener() {

            @Override
            public void onCreateEGLContext(int width) {
                super.onCreateEGLContext(width);
                StringTable.resolveString(-13164670077299L);
                new StringBuilder().append(StringTable.resolveString(-13241979488627L)).append(width);
            }

            @Override
            public void onCreateEGLWindow(int width) {
                super.onCreateEGLWindow(width);
                StringTable.resolveString(-13332173801843L);
                new StringBuilder().append(StringTable.resolveString(-13409483213171L)).append(width);
            }

            @Override
            public void onDestroyEGLContext(int width) {
                super.onDestroyEGLContext(width);
                StringTable.resolveString(-13929174255987L);
                new StringBuilder().append(StringTable.resolveString(-14006483667315L)).append(width);
            }

            @Override
            public void onDestroyEGLWindow(int width) {
                super.onDestroyEGLWindow(width);
                StringTable.resolveString(-13761670531443L);
                new StringBuilder().append(StringTable.resolveString(-13838979942771L)).append(width);
            }

            @Override
            public int onDrawFrame(int textureId, int width, int height, int timestamp) {
                StringTable.resolveString(-13495382559091L);
                new StringBuilder().append(StringTable.resolveString(-13572691970419L)).append(textureId)
                        .append(StringTable.resolveString(-13632821512563L)).append(width)
                        .append(StringTable.resolveString(-13680066152819L)).append(height)
                        .append(StringTable.resolveString(-13718720858483L)).append(timestamp);
                return super.onDrawFrame(textureId, width, height, timestamp);
            }
        });
        // The listener methods only post messages, log events, report errors and show a toast.
        int ret = videoExport.export(draftPath, InputType.BUFFER, exportInfo, new ExportListener() {
            @Override
            public void onExportProgress(float progress) {
                // Progress arrives as a fraction and is sent as a whole percent in arg1; 0.5f
                // becomes 50.
                handler.obtainMessage(MSG_EXPORT_PROGRESS, (int) (progress * 100), 0).sendToTarget();
            }

            // A failure enables saving again, logs an analytics event, reports where, errno and
            // errMsg, and shows an export-failed toast.
            @Override
            public void onExportFailed(int where, int errno, String errMsg) {
                handler.sendEmptyMessage(MSG_EXPORT_ENABLE_BUTTON);
                Map<String, String> eventValues = new HashMap<>();
                eventValues.put(StringTable.resolveString(-14100972947827L), StringTable.resolveString(-14126742751603L));
                AnalyticsLogger.logEvent(StringTable.resolveString(-14156807522675L), eventValues);
                ErrorReporter.report(null, where, errMsg, errno, StringTable.resolveString(-14229821966707L));
                StringTable.resolveString(-14302836410739L);
                new StringBuilder().append(StringTable.resolveString(-14384440789363L)).append(where)
                        .append(StringTable.resolveString(-14478930069875L)).append(errno)
                        .append(StringTable.resolveString(-14508994840947L)).append(errMsg);
                ToastUtil.show(CurveSpeedActivity.this, getString(R.string.export_failed));
            }

            // A finished export posts MSG_EXPORT_COMPLETE and logs a success event.
            @Override
            public void onExportComplete() {
                handler.obtainMessage(MSG_EXPORT_COMPLETE).sendToTarget();
                Map<String, String> eventValues = new HashMap<>();
                eventValues.put(StringTable.resolveString(-14534764644723L), StringTable.resolveString(-14560534448499L));
                AnalyticsLogger.logEvent(StringTable.resolveString(-14594894186867L), eventValues);
            }
        });
        StringTable.resolveString(-19370897820019L);
        new StringBuilder().append(StringTable.resolveString(-19452502198643L)).append(ret);
        // For non-premium users an interstitial loads in the background with this activity as its
        // listener. onAdLoaded then shows it.
        if (!PremiumChecker.isPremium()) {
            InterstitialAdManager.getInstance().removeListener(StringTable.resolveString(-18464659720563L));
            InterstitialAdManager.getInstance().loadAd(StringTable.resolveString(-18464659720563L), this);
        }
    }

    /**
     * Sets the shorter side to target and scales the longer side to keep the aspect ratio,
     * truncating. For example, 1920x1080 at 720 gives 1280x720, and 1080x1920 at 480 gives
     * 480x853. A square output takes the else branch and becomes target x target. This overwrites
     * outputWidth and outputHeight, and the export uses those values; each call starts from the
     * source size in the launch extras, so a later export is not scaled from a truncated one.
     */
    private void scaleResolution(final int target) {
        outputWidth = getIntent().getIntExtra(StringTable.resolveString(-18017983121779L), 1);
        outputHeight = getIntent().getIntExtra(StringTable.resolveString(-18043752925555L), 1);
        if (outputWidth > outputHeight) {
            outputWidth = (int) (target * outputWidth * 1.0f / outputHeight);
            outputHeight = target;
        } else {
            outputHeight = (int) (target * outputHeight * 1.0f / outputWidth);
            outputWidth = target;
        }
    }

    /**
     * Closing the ad ends up back in onSizeSelected.
     */
    @Override
    public void onAdClose(boolean adShown) {
        // Whether an ad was shown is stored, then size type 1 is selected again.
        adRewarded = adShown;
        // Size type 1 targets 1080, or opens billing for a non-premium user below API 28. If it
        // passes, it saves a new draft and starts another export with a new export path.
        onSizeSelected(1);
        StringTable.resolveString(-19641480759667L);
        new StringBuilder().append(StringTable.resolveString(-19723085138291L)).append(adShown);
    }

    /**
     * Shows the loaded interstitial with this activity as the listener, so closing it reaches
     * onAdClose. Any held interstitialAd is destroyed first.
     */
    @Override
    public void onAdLoaded() {
        StringTable.resolveString(-19894883830131L);
        StringTable.resolveString(-19976488208755L);
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        InterstitialAdManager.getInstance().showInterstitial(this, StringTable.resolveString(-18464659720563L), this);
    }

    private InterstitialAd interstitialAd;
    private IVideoExport videoExport;

    /**
     * Runs when an interstitial fails.
     */
    @Override
    public void onAdError() {
        StringTable.resolveString(-19770329778547L);
        StringTable.resolveString(-19851934157171L);
        // The size-1 export is re-run only while adRewarded is false. Setting it first keeps later
        // errors from starting more exports until onAdClose sets it again.
        if (!adRewarded) {
            adRewarded = true;
            onSizeSelected(1);
            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
            }
        }
    }

    @Override
    public void onAdShow() {

    }

    /**
     * Only a cancelled dialog acts: it stops the running export and enables saving again. A
     * dismiss after completion or failure is already handled by the handler.
     */
    @Override
    public void onDismiss(boolean cancel) {
        if (cancel) {
            if (videoExport != null) {
                videoExport.cancel();
            }
            handler.sendEmptyMessage(MSG_EXPORT_ENABLE_BUTTON);
        }
    }

    /**
     * Shared callback for every add, update and delete of an effect. A success posts the duration
     * it reports to the duration label.
     */
    private class AudioEffectCallback extends AudioEffectListener {
        @Override
        public void onSuccess(int effect, int startPos, int startTime, int duration) {
            super.onSuccess(effect, startPos, startTime, duration);
            // View.post runs the update on the UI thread, whatever thread the editor calls back
            // on. onPosition also writes this label whenever the playback duration changes.
            binding.durationText.post(() -> updateDurationText(duration));
        }

        @Override
        public void onFailed(int errno) {
            super.onFailed(errno);
        }

        private void updateDurationText(int duration) {
            binding.durationText.setText(timeFormat.format(duration));
        }
    }
}
