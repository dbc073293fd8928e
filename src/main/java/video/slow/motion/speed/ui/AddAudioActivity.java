/*
 * An Android activity that adds background audio tracks to one video and exports the result.
 * onCreate hands the video to a MediaSdk editor for looping preview on a surface. It lays out a
 * thumbnail timeline that drives seeking and wires buttons for play, export, picking audio and the
 * per-track volume, speed, fade and delete actions. Each picked track becomes an AudioItem in the
 * audio panel and a music effect in the editor, and later changes go back through updateMusic by
 * the item's id. Export runs on the editor's saved draft and reports through messageHandler, which
 * dismisses the progress fragment, re-enables the export button or opens ResultActivity.
 */
package video.slow.motion.speed.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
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
import com.jeffmony.media.effect.EffectListener;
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

import unnamed.AdCloseListener;
import unnamed.AnalyticsLogger;
import unnamed.AudioFadeDialog;
import unnamed.AudioSpeedDialog;
import unnamed.AudioVolumeDialog;
import unnamed.DeviceConfigManager;
import unnamed.DimenUtils;
import unnamed.ErrorReporter;
import unnamed.FileUtils;
import unnamed.InterstitialAdManager;
import unnamed.MediaItem;
import unnamed.NativeAdCache;
import unnamed.ActivityAddAudioBinding;
import unnamed.PremiumChecker;
import unnamed.StringTable;
import unnamed.ThumbFrame;
import unnamed.ToastUtil;

import video.mp3.converter.selector.audio.AudioSelectorActivity;
import video.slow.motion.speed.topon.NativeAdCallback;
import video.slow.motion.speed.ui.fragment.ProgressFragment;
import video.slow.motion.speed.ui.widget.audio.AudioItem;
import video.slow.motion.speed.ui.widget.audio.AudioPanelView;
import video.slow.motion.speed.ui.widget.timline.ThumbRetriever;
import video.slow.motion.speed.ui.widget.timline.TimelineView;

/**
 * Receives the progress fragment's dismiss, the audio panel's item activation and time changes,
 * and the timeline's volume button through the interfaces it implements.
 */
public class AddAudioActivity extends AppCompatActivity implements ProgressFragment.OnProgressDismissListener, AudioPanelView.OnAudioItemActivatedListener, TimelineView.OnVolumeClickListener {

    private static final String adTag = StringTable.resolveString(-7254795078003L);
    /**
     * Formats millisecond positions and durations for the two time labels; the pattern comes from
     * StringTable and onCreate sets its time zone before any formatting.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat(StringTable.resolveString(-5137376201075L), Locale.US);
    ThumbRetriever thumbRetriever;
    IVideoEditor videoEditor;
    private String inputPath;
    protected ProgressFragment progressFragment;
    MediaClip mediaClip;
    private ActivityAddAudioBinding binding;
    private TimelineView timelineView;
    private String exportPath;
    private String draftPath;
    /**
     * Id returned by the editor's addEffect; -1 means not added yet, so the render callback adds
     * the effect only once even if the EGL window is created again.
     */
    private int audioEffectId = -1;
    /**
     * Filled from the clip's onSize callback and copied into ExportInfo at export; until onSize
     * has run both hold 0.
     */
    private int exportWidth;
    private int exportHeight;
    /**
     * Non-null only while the video volume dialog is open, so onPosition can feed it the playback
     * position; its dismiss listener resets it to null.
     */
    private VideoVolumeDialog volumeDialog;
    /**
     * Set to the duration extra in onCreate; -1 before that.
     */
    private int clipDuration = -1;
    /**
     * Created while the activity is being constructed, so it runs on the main looper; export
     * callbacks post here to touch views and fragments on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1001 ends a failed or cancelled export, 1002 carries progress in arg1 as 0 to 100,
            // and 1003 ends a successful export.
            switch (msg.what) {
                // Re-enables the export container, which stays enabled even while the fragment is
                // shown, and hides the progress fragment if it is still attached.
                case 1001: {
                    binding.container.setEnabled(true);
                    if (progressFragment != null && progressFragment.isAdded()) {
                        progressFragment.dismiss();
                    }
                }
                break;
                // Example: an export progress of 0.37 arrives here as arg1 = 37 and is passed to
                // the fragment.
                case 1002: {
                    int progress = msg.arg1;
                    if (progressFragment != null && progressFragment.isAdded()) {
                        progressFragment.setProgress(progress);
                    }
                }
                break;
                // After a successful export the progress fragment is hidden and the new file at
                // exportPath is opened in ResultActivity before this screen closes.
                case 1003: {
                    if (progressFragment != null && progressFragment.isAdded()) {
                        progressFragment.dismiss();
                    }
                    binding.container.setEnabled(true);
                    ResultActivity.launch(AddAudioActivity.this, exportPath, false, false, returnToResult);
                    finish();
                }
                break;
                default:
                    break;
            }
        }
    };
    /**
     * Read from the intent in onCreate; passed to ResultActivity after export and decides whether
     * leaving with no audio opens ResultActivity on the input video.
     */
    private boolean returnToResult;
    /**
     * The track the volume, speed, fade and delete buttons act on; set when the panel activates an
     * item and when addMusic reports a new track's id.
     */
    private AudioItem selectedItem;
    /**
     * Created per export click; kept so onDismiss and onDestroy can cancel a running export.
     */
    private IVideoExport videoExport;

    /**
     * Only stored and returned here; no code in this class reads it.
     */
    private int videoVolume = 100;

    /**
     * Skips showing when the activity is finishing, and reuses a fragment that is already
     * attached, so repeated export clicks do not stack dialogs.
     */
    private void showProgressDialog() {
        if (!isFinishing()) {
            if (progressFragment == null || !progressFragment.isAdded()) {
                progressFragment = ProgressFragment.showWithAudio(this, this, true, true);
            }
        }
    }

    /**
     * Launches the screen; the five extra keys here must match the ones onCreate reads, and
     * duration, width and height default to 1 there when missing.
     */
    public static void start(Context activity, String inputPath, int duration, int width, int height, boolean resultToReturn) {
        Intent intent = new Intent(activity, AddAudioActivity.class);
        intent.putExtra(StringTable.resolveString(-5163146004851L), inputPath);
        intent.putExtra(StringTable.resolveString(-5184620841331L), resultToReturn);
        intent.putExtra(StringTable.resolveString(-5227570514291L), width);
        intent.putExtra(StringTable.resolveString(-5253340318067L), height);
        intent.putExtra(StringTable.resolveString(-5283405089139L), duration);
        activity.startActivity(intent);
    }

    /**
     * Opens the audio selector through the given launcher after the permission and item-limit
     * checks; playback is paused first so the preview is still when the user returns.
     */
    private void launchAudioPicker(ActivityResultLauncher<Void> launcher, View view) {
        // On API 33 and above a permission named by a StringTable string is checked; when it is
        // missing the request is made with request code 100 and the picker is not opened on this
        // tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && androidx.core.content.ContextCompat.checkSelfPermission(this, StringTable.resolveString(-7100176255347L)) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{StringTable.resolveString(-7100176255347L)},
                    100);
            return;
        }
        // The audio panel decides the limit; when it is reached only a toast appears.
        if (binding.audioPanel.canAddItem()) {
            if (videoEditor.isPlaying()) {
                videoEditor.pause();
            }
            launcher.launch(null);
        } else {
            ToastUtil.show(this, getString(R.string.toast_add_audio_limit));
        }
    }

    /**
     * Shared by the back button and the toolbar's up arrow.
     */
    private void handleExitRequest() {
        // With tracks added a cancelable confirm dialog guards against losing work; confirming
        // only finishes, it never opens ResultActivity.
        if (binding.audioPanel.hasItems()) {
            Dialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle(R.string.dialog_exit_title)
                    .setPositiveButton(StringTable.resolveString(-6851068152179L),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                    .setNegativeButton(StringTable.resolveString(-6868248021363L),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                    .create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
        } else {
            // With no tracks, leaving may open ResultActivity on the untouched input path instead.
            if (returnToResult) {
                ResultActivity.launch(this, inputPath, false, true, true);
            }
            finish();
        }
    }

    /**
     * Sends the item's current effect string to the editor under the item's id; a failure is only
     * reported to ErrorReporter, the panel is left as is.
     */
    public void updateAudioEffect(AudioItem audioItem) {
        String param = audioItem.getEffect();
        StringTable.resolveString(-6129513646451L);
        new StringBuilder().append(StringTable.resolveString(-6202528090483L)).append(param);
        videoEditor.updateMusic(audioItem.getId(), param, new EffectListener() {
            @Override
            public void onEffectId(int id) {
                super.onEffectId(id);
                StringTable.resolveString(-2822388828531L);
                new StringBuilder().append(StringTable.resolveString(-2895403272563L)).append(id);
            }

            @Override
            public void onFailed(int errorId) {
                super.onFailed(errorId);
                StringTable.resolveString(-2547510921587L);
                new StringBuilder().append(StringTable.resolveString(-2620525365619L)).append(errorId);
                ErrorReporter.report(null, 0, StringTable.resolveString(-2719309613427L), errorId, StringTable.resolveString(-2749374384499L));
            }
        });
    }

    /**
     * Redraws the item in the panel first, then pushes its effect string to the editor the same
     * way updateAudioEffect does.
     */
    public void onAudioItemSelected(AudioItem audioItem) {
        binding.audioPanel.refreshItem(audioItem);
        String param = audioItem.getEffect();
        StringTable.resolveString(-6524650637683L);
        new StringBuilder().append(StringTable.resolveString(-6597665081715L)).append(param);
        videoEditor.updateMusic(audioItem.getId(), param, new EffectListener() {
            @Override
            public void onEffectId(int id) {
                super.onEffectId(id);
                StringTable.resolveString(-3720036993395L);
                new StringBuilder().append(StringTable.resolveString(-3793051437427L)).append(id);
            }

            @Override
            public void onFailed(int errorId) {
                super.onFailed(errorId);
                StringTable.resolveString(-3453749021043L);
                new StringBuilder().append(StringTable.resolveString(-3526763465075L)).append(errorId);
                ErrorReporter.report(null, 0, StringTable.resolveString(-3625547712883L), errorId, StringTable.resolveString(-3647022549363L));
            }
        });
    }

    /**
     * Called when a track's timing changes in the panel; a null item is ignored, and playback is
     * paused before the new effect string is applied.
     */
    @Override
    public void onAudioTimeChanged(AudioItem audioItem) {
        if (audioItem != null) {
            if (videoEditor.isPlaying()) {
                videoEditor.pause();
            }
            String param = audioItem.getEffect();
            StringTable.resolveString(-5940535085427L);
            new StringBuilder().append(StringTable.resolveString(-6013549529459L)).append(param);
            videoEditor.updateMusic(audioItem.getId(), param, new EffectListener() {
                @Override
                public void onEffectId(int id) {
                    StringTable.resolveString(-1237545896307L);
                    new StringBuilder().append(StringTable.resolveString(-1310560340339L)).append(id);
                }

                @Override
                public void onFailed(int errorId) {
                    StringTable.resolveString(-1503833868659L);
                    new StringBuilder().append(StringTable.resolveString(-1576848312691L)).append(errorId);
                    ErrorReporter.report(null, 0, StringTable.resolveString(-1757236939123L), errorId, StringTable.resolveString(-1761531906419L));
                }
            });
        }
    }

    /**
     * The value is kept in videoVolume only; nothing here passes it on to the editor.
     */
    public void setVideoVolume(int videoVolume) {
        this.videoVolume = videoVolume;
    }

    public int getVideoVolume() {
        return videoVolume;
    }

    /**
     * Same update path as updateAudioEffect: the item's effect string goes to updateMusic by id,
     * and failures go to ErrorReporter.
     */
    public void applyAudioEffect(AudioItem audioItem) {
        String param = audioItem.getEffect();
        StringTable.resolveString(-6327082142067L);
        new StringBuilder().append(StringTable.resolveString(-6400096586099L)).append(param);
        videoEditor.updateMusic(audioItem.getId(), param, new EffectListener() {
            @Override
            public void onEffectId(int id) {
                super.onEffectId(id);
                StringTable.resolveString(-3273360394611L);
                new StringBuilder().append(StringTable.resolveString(-3346374838643L)).append(id);
            }

            @Override
            public void onFailed(int errorId) {
                super.onFailed(errorId);
                StringTable.resolveString(-3002777454963L);
                new StringBuilder().append(StringTable.resolveString(-3075791898995L)).append(errorId);
                ErrorReporter.report(null, 0, StringTable.resolveString(-3174576146803L), errorId, StringTable.resolveString(-3200345950579L));
            }
        });
    }

    /**
     * This is how selectedItem follows taps in the audio panel, so the dialog buttons act on the
     * last activated track.
     */
    @Override
    public void onAudioItemActivated(AudioItem audioItem) {
        this.selectedItem = audioItem;
    }

    /**
     * Only pauses playback so a dragged track is not heard moving.
     */
    @Override
    public void onAudioItemMoved(AudioItem audioItem) {
        if (videoEditor.isPlaying()) {
            videoEditor.pause();
        }
    }

    @Override
    public void onBackPressed() {
        handleExitRequest();
    }

    /**
     * Order matters here: the editor and its listeners are set up before the surface is attached
     * and before the clip is inserted, so their first callbacks reach the listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_audio);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        binding.toolbar.getNavigationIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // Same keys as start; a missing path leaves inputPath null and MediaClip is built from it
        // anyway.
        inputPath = getIntent().getStringExtra(StringTable.resolveString(-5163146004851L));
        returnToResult = getIntent().getBooleanExtra(StringTable.resolveString(-5184620841331L), false);
        videoEditor = MediaSdk.createVideoEditor();
        // Each visit gets its own draft file named by the current time in the draft directory.
        draftPath = FileUtils.getDraftDir(this) + System.currentTimeMillis() + StringTable.resolveString(-5386484304243L);
        videoEditor.setDraftPath(draftPath);
        // Once the preview surface's EGL window exists, the audio effect is added if needed and
        // the editor is put into looping playback and prepared.
        videoEditor.setVideoRenderListener(new VideoRenderListener() {
            @Override
            public void onCreateEGLWindow() {
                super.onCreateEGLWindow();
                if (audioEffectId == -1) {
                    audioEffectId = videoEditor.addEffect(StringTable.resolveString(-1834546350451L), InputType.BUFFER);
                }
                // Looping and prepare run on every window creation, not just the first.
                videoEditor.setLoop(true);
                videoEditor.prepare();
            }

            @Override
            public int onDrawFrame(int texId, int frameWidth, int frameHeight) {
                return super.onDrawFrame(texId, frameWidth, frameHeight);
            }
        });
        // The timeline belongs to the audio panel and is used for the playhead, thumbnails and
        // seek gestures.
        this.timelineView = binding.audioPanel.getTimelineView();
        timeFormat.setTimeZone(TimeZone.getTimeZone(StringTable.resolveString(-5412254108019L)));

        // Player callbacks keep the UI in step: errors go to ErrorReporter, the play button icon
        // follows the player state, and each position updates the time label, the timeline
        // playhead and any open volume dialog.
        videoEditor.setVideoEditorListener(new VideoEditorListener() {
            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onError(int errorType, int errorCode, String msg) {
                super.onError(errorType, errorCode, msg);
                StringTable.resolveString(-3964850129267L);
                new StringBuilder().append(StringTable.resolveString(-4037864573299L)).append(msg);
                ErrorReporter.report(null, 0, StringTable.resolveString(-4132353853811L), errorCode, StringTable.resolveString(-4136648821107L));
            }

            // Only PLAYED shows the pause icon; every other state shows play.
            @Override
            public void onPlayerStateChanged(PlayerState state) {
                StringTable.resolveString(-4226843134323L);
                new StringBuilder().append(StringTable.resolveString(-4299857578355L)).append(state.name());
                if (state == PlayerState.PLAYED) {
                    binding.closeButton.setImageResource(R.drawable.control_pause);
                } else {
                    binding.closeButton.setImageResource(R.drawable.control_play);
                }
            }

            @Override
            public void onPosition(int position, int clip) {
                super.onPosition(position, clip);
                binding.speedText.setText(timeFormat.format(position));
                timelineView.setCurrentTime(position);
                if (volumeDialog != null) {
                    volumeDialog.updateDuration(position, clip);
                }
            }
        });
        // The surface is attached last among the editor setup calls so the listeners above are
        // already in place.
        videoEditor.setSurfaceView(binding.previewSurface);
        // Built on the application context; onDestroy releases it.
        this.thumbRetriever = new ThumbRetriever(getApplicationContext());
        this.timelineView.setThumbRetriever(this.thumbRetriever);
        String thumbnailPath = FileUtils.getThumbnailDir(AddAudioActivity.this);
        videoEditor.setThumbnailDirectory(thumbnailPath);
        mediaClip = new MediaClip(inputPath);
        int videoWidth = getIntent().getIntExtra(StringTable.resolveString(-5227570514291L), 1);
        int videoHeight = getIntent().getIntExtra(StringTable.resolveString(-5253340318067L), 1);
        int videoDuration = getIntent().getIntExtra(StringTable.resolveString(-5283405089139L), 1);
        // Each thumbnail is 42 dp tall and keeps the video's aspect ratio, so its width is 42 dp
        // times width over height; at 3x density a 1920 by 1080 video gives 126 times 1.78, about
        // 224 px.
        int captureWidth = (int) (DimenUtils.dpToPx(this, 42.0F) * 1.0F * videoWidth / videoHeight);
        int screenWidth = DimenUtils.getScreenWidth(this);
        // Enough thumbnails to fill four screen widths: a 1080 px screen with 224 px thumbnails
        // gives 4320 / 224, truncated to 19.
        int captureCount = (int) (screenWidth * 4f / captureWidth);
        // Splitting the duration into count + 1 gaps: a 10000 ms video with 19 thumbnails gives
        // 10000 / 20 = 500 ms between captures.
        int captureInterval = (int) (1.0f * videoDuration / (captureCount + 1));
        StringTable.resolveString(-5523923257715L);
        new StringBuilder().append(StringTable.resolveString(-5596937701747L)).append(captureInterval);
        mediaClip.setThumbnailInterval(captureInterval);
        // DeviceConfigManager adjusts the clip before it is inserted, and so before thumbnail
        // capture starts.
        DeviceConfigManager.getInstance().configureClip(mediaClip);
        // Thumbnail generation feeds the retriever: each captured frame registers its index and
        // name, and completion or error enables the retriever and redraws the timeline.
        mediaClip.setThumbnailListener(new IVideoThumbnailListener() {
            @Override
            public void onComplete() {
                thumbRetriever.setEnabled(true);
                timelineView.postInvalidate();
            }

            @Override
            public void onError(int errorCode) {
                thumbRetriever.setEnabled(true);
                timelineView.postInvalidate();
            }

            // The file name and frame index are stored; the width and height passed here are not
            // used.
            @Override
            public void onThumbnail(String filepath, String name, int index, int width, int height) {
                thumbRetriever.addFrameTime(index);
                thumbRetriever.loadVideoInfo(name);
            }
        });
        // The intent's duration is used for the timeline and the total-time label instead of
        // waiting for the editor to report one.
        clipDuration = videoDuration;
        timelineView.setDurationAndTime(videoDuration, 0);
        binding.labelText.setText(timeFormat.format(videoDuration));
        // Only onSize matters for later steps: it stores the size used for export; failures are
        // reported but the screen stays open.
        videoEditor.insertClip(mediaClip, new ClipListener() {
            @Override
            public void onFailed(int errorCode) {
                super.onFailed(errorCode);
                ErrorReporter.report(null, 0, StringTable.resolveString(-4579030452595L), errorCode, StringTable.resolveString(-4583325419891L));
            }

            @Override
            public void onSize(int surfaceWidth, int surfaceHeight) {
                exportWidth = surfaceWidth;
                exportHeight = surfaceHeight;

                StringTable.resolveString(-4398641826163L);
                new StringBuilder().append(StringTable.resolveString(-4471656270195L))
                        .append(surfaceWidth).append(StringTable.resolveString(-4536080779635L)).append(surfaceHeight);
            }

            @Override
            public void onSuccess() {
                super.onSuccess();
            }
        });

        // Export the edited video with the added audio
        binding.container.setOnClickListener(new View.OnClickListener() {
            // Export flow: pause, refuse with a toast when no track exists, show progress, save
            // the editor draft, then export it with a new exporter; the result arrives on
            // messageHandler.
            @Override
            public void onClick(View view) {
                if (videoEditor.isPlaying()) {
                    videoEditor.pause();
                }
                if (!binding.audioPanel.hasItems()) {
                    ToastUtil.show(AddAudioActivity.this, getString(R.string.toast_no_audio_added));
                    return;
                }
                // The progress fragment is shown before export starts so early progress messages
                // have a target.
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                params.put(StringTable.resolveString(-4987052345715L), StringTable.resolveString(-5012822149491L));
                AnalyticsLogger.logEvent(StringTable.resolveString(-5042886920563L), params);
                // The exporter works from the saved draft, so every track change made before this
                // click is included.
                String draft = videoEditor.saveDraft();
                videoExport = MediaSdk.createVideoExport();
                // The output name is the export directory plus the current time in milliseconds,
                // so two exports never share a path unless started in the same millisecond.
                exportPath = FileUtils.getExportDir(AddAudioActivity.this) + System.currentTimeMillis();
                ExportInfo exportInfo = new ExportInfo(exportPath);
                exportInfo.setWidth(exportWidth);
                exportInfo.setHeight(exportHeight);
                // Parallel export is turned off here before DeviceConfigManager can make its own
                // changes to the export settings.
                exportInfo.setSupportParallel(false);
                DeviceConfigManager.getInstance().configureExport(exportInfo);
                videoExport.export(draft, InputType.BUFFER, exportInfo, new ExportListener() {
                    @Override
                    public void onExportComplete() {
                        // The callback posts instead of touching views directly, since the handler
                        // runs it on the main thread.
                        messageHandler.obtainMessage(1003).sendToTarget();

                        Map<String, String> params = new HashMap<>();
                        params.put(StringTable.resolveString(-4853908359539L), StringTable.resolveString(-4879678163315L));
                        AnalyticsLogger.logEvent(StringTable.resolveString(-4914037901683L), params);
                    }

                    @Override
                    public void onExportFailed(int errorType, int errorCode, String msg) {
                        // A failure sends 1001 so the fragment closes and the button is usable
                        // again, then it logs, reports and shows a toast.
                        messageHandler.sendEmptyMessage(1001);

                        Map<String, String> params = new HashMap<>();
                        params.put(StringTable.resolveString(-4673519733107L), StringTable.resolveString(-4699289536883L));
                        AnalyticsLogger.logEvent(StringTable.resolveString(-4729354307955L), params);

                        ErrorReporter.report(null, errorType, msg, errorCode, StringTable.resolveString(-4802368751987L));

                        ToastUtil.show(AddAudioActivity.this, getString(R.string.export_failed));
                    }

                    @Override
                    public void onExportProgress(float progress) {
                        // Progress arrives as a 0 to 1 fraction and is scaled to a whole
                        // percentage: 0.5 becomes 50.
                        messageHandler.obtainMessage(1002, (int) (progress * 100.0F), 0).sendToTarget();
                    }
                });
            }
        });
        // Toggles playback; the icon itself is changed only by onPlayerStateChanged.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (videoEditor == null) {
                    return;
                }
                if (videoEditor.isPlaying()) {
                    videoEditor.pause();
                } else {
                    videoEditor.play();
                }
            }
        });
        // Dragging the playhead seeks live and calls seekComplete once the drag ends.
        timelineView.addOnBarMoveListener(new TimelineView.OnBarMoveListener() {
            @Override
            public void onBarMoveFinish(long leftTime, long rightTime, long currentTime) {
                videoEditor.seekComplete();
            }

            @Override
            public void onBarMove(long leftTime, long rightTime, long currentTime, boolean userTouched) {
                // Movement not started by the user, such as the playhead following playback, is
                // ignored so it does not seek back into the player.
                if (userTouched) {
                    if (videoEditor.isPlaying()) {
                        videoEditor.pause();
                    }
                    videoEditor.seek((int) currentTime);
                }
            }
        });
        timelineView.addOnBarScaledListener(new TimelineView.OnBarScaledListener() {
            @Override
            public void onBarScaleFinish(long leftTime, long rightTime, long currentTime) {
                videoEditor.seekComplete();
            }

            @Override
            public void onBarScaled(long leftTime, long rightTime, long currentTime, float scaleFactor) {
                // Scaling seeks without checking userTouched or pausing.
                videoEditor.seek((int) currentTime);
            }
        });
        // The timeline asks for a thumbnail by time; the retriever loads it asynchronously and the
        // view is redrawn when it arrives.
        timelineView.setNotifyFetchFrameListener(new TimelineView.OnNotifyFetchFrameListener() {
            private void onFrameFetched(ThumbFrame frame) {
                timelineView.invalidate();
            }

            @Override
            public void fetchFrame(int frameTime) {
                thumbRetriever.fetchThumb(frameTime, frame -> onFrameFetched(frame));
            }

            // Prefetch hints are ignored; frames are only loaded on demand through fetchFrame.
            @Override
            public void preFetchFrame(int start, int end, int gap) {
            }
        });
        timelineView.setVolumeClickListener(this);
        // Registered during onCreate because activity result launchers must be registered before
        // the activity is started.
        ActivityResultLauncher<Void> resultLauncher = registerForActivityResult(new AudioPickContract(), new
                ActivityResultCallback<MediaItem>() {
                    @Override
                    public void onActivityResult(MediaItem result) {
                        // A null result means the picker was cancelled or returned no item;
                        // nothing is added then.
                        if (result != null) {
                            if (videoEditor.isPlaying()) {
                                videoEditor.pause();
                            }
                            AudioItem item = new AudioItem(result);
                            // The new track starts at the playhead and initially covers the whole
                            // audio file, from 0 to its duration.
                            item.setClipOffset(timelineView.getCurrentTime());
                            item.setStartTime(0L);
                            item.setEndTime(result.getDuration());
                            item.setDuration(result.getDuration());
                            // The item is added to the panel before the editor confirms it; it
                            // only receives its id in onEffectId, and on failure it is removed
                            // again.
                            binding.audioPanel.addItem(item);
                            String param = item.getEffect();
                            StringTable.resolveString(-391437338995L);
                            new StringBuilder().append(StringTable.resolveString(-464451783027L)).append(param);
                            videoEditor.addMusic(param, new EffectListener() {
                                @Override
                                public void onEffectId(int id) {
                                    super.onEffectId(id);
                                    StringTable.resolveString(-223933614451L);
                                    new StringBuilder().append(StringTable.resolveString(-296948058483L)).append(id);
                                    // Saving the editor's id lets later updates and deletes target
                                    // this track, and the new track becomes the one the dialog
                                    // buttons act on.
                                    item.setId(id);
                                    selectedItem = item;
                                }

                                @Override
                                public void onFailed(int errorId) {
                                    super.onFailed(errorId);
                                    StringTable.resolveString(-595315059L);
                                    new StringBuilder().append(StringTable.resolveString(-73609759091L)).append(errorId);
                                    ErrorReporter.report(null, 0, StringTable.resolveString(-159509105011L), errorId, StringTable.resolveString(-163804072307L));
                                    ToastUtil.show(AddAudioActivity.this, R.string.toast_audio_error);
                                    binding.audioPanel.removeAudioItem(item);
                                }
                            });
                        }
                    }
                });
        // The thumbnail image acts as the add-audio button.
        binding.thumbnailImage.setOnClickListener(v -> launchAudioPicker(resultLauncher, v));
        binding.audioPanel.setAudioMenuGroup(binding.controlsGroup);
        binding.audioPanel.setAudioItemActivatedListener(this);
        // Each dialog button opens its dialog only when a track is selected, but pauses playback
        // in either case.
        binding.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // 实际为 音量调节对话框
                if (selectedItem != null) {
                    AudioVolumeDialog dialog = new AudioVolumeDialog();
                    dialog.setAudioItem(selectedItem);
                    dialog.show(getSupportFragmentManager(), StringTable.resolveString(-563236030835L));
                }
                if (videoEditor.isPlaying()) {
                    videoEditor.pause();
                }
            }
        });
        binding.sizeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {// 实际为 变速对话框
                if (selectedItem != null) {
                    AudioSpeedDialog dialog = new AudioSpeedDialog();
                    dialog.setAudioItem(selectedItem);
                    dialog.show(getSupportFragmentManager(), StringTable.resolveString(-567530998131L));
                }
                if (videoEditor.isPlaying()) {
                    videoEditor.pause();
                }
            }
        });
        // Deletes the selected track from the editor and removes it from the panel right away,
        // without waiting for the editor's reply.
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedItem != null) {
                    if (videoEditor.isPlaying()) {
                        videoEditor.pause();
                    }
                    videoEditor.deleteMusic(selectedItem.getId(), new EffectListener() {
                        @Override
                        public void onEffectId(int id) {
                            StringTable.resolveString(-571825965427L);
                            new StringBuilder().append(StringTable.resolveString(-644840409459L)).append(id);
                        }

                        @Override
                        public void onFailed(int errorCode) {
                            StringTable.resolveString(-752214591859L);
                            new StringBuilder().append(StringTable.resolveString(-825229035891L)).append(errorCode);
                            ErrorReporter.report(null, 0, StringTable.resolveString(-924013283699L), errorCode, StringTable.resolveString(-928308250995L));
                        }
                    });
                    binding.audioPanel.removeAudioItem(selectedItem);
                }
                // The analytics event is logged on every tap, even when no track is selected.
                Map<String, String> params = new HashMap<>();
                params.put(StringTable.resolveString(-1001322695027L), StringTable.resolveString(-1031387466099L));
                AnalyticsLogger.logEvent(StringTable.resolveString(-1061452237171L), params);
            }
        });
        // Opens the fade dialog for the selected track, then pauses playback the same way the
        // other dialog buttons do.
        binding.durationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { // 淡入淡出调节
                if (selectedItem != null) {
                    AudioFadeDialog dialog = new AudioFadeDialog();
                    dialog.setAudioItem(selectedItem);
                    dialog.show(getSupportFragmentManager(), StringTable.resolveString(-1104401910131L));
                }
                if (videoEditor.isPlaying()) {
                    videoEditor.pause();
                }
            }
        });
        thumbRetriever.setInfoCallback(new ThumbRetriever.ThumbInfoCallback() {
            @Override
            public void onWidth(int width) {
                // The width passed to this callback is not used; the timeline takes the width read
                // back from the retriever.
                timelineView.setFrameWidth(thumbRetriever.getThumbWidth());
                timelineView.postInvalidate();
            }
        });
        /** 增加广告原生广告。*/
        if (!PremiumChecker.isPremium()) {
            // Only non-premium users load a native ad into adView; a load error hides the view.
            NativeAdCache.getInstance().getNativeAd(StringTable.resolveString(-5682837047667L), new NativeAdCallback() {
                @Override
                public void onAdLoadError() {
                    binding.adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(NativeAd nativeAd) {
                    binding.adView.setVisibility(View.VISIBLE);
                    binding.adView.renderAd(nativeAd, false);
                }
            });
            // A ready interstitial is shown on entry; after it closes its listener is removed and
            // the next one is requested, and when none is ready one is only requested.
            if (InterstitialAdManager.getInstance().isAdReady(StringTable.resolveString(-5876110575987L))) {
                InterstitialAdManager.getInstance().showInterstitial(this, StringTable.resolveString(-5876110575987L), new AdCloseListener() {
                    @Override
                    public void onAdClose(boolean adShown) {
                        InterstitialAdManager.getInstance().removeListener(StringTable.resolveString(-5876110575987L));
                        InterstitialAdManager.getInstance().requestAd(StringTable.resolveString(-5876110575987L), getApplicationContext(), null);
                    }
                });
            } else {
                InterstitialAdManager.getInstance().requestAd(StringTable.resolveString(-5876110575987L), getApplicationContext(), null);
            }
        } else {
            // Premium users never see the ad view.
            binding.adView.setVisibility(View.GONE);
        }
    }

    /**
     * Tears down everything this screen started: pending handler messages, timeline animation, the
     * editor, any running export, the thumbnail retriever and both ad listeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping queued messages stops a late 1003 from launching ResultActivity or touching
        // views after destruction.
        messageHandler.removeCallbacksAndMessages(null);
        timelineView.cancelAnimation();
        if (videoEditor != null) {
            videoEditor.destroy();
        }
        if (videoExport != null) {
            videoExport.cancel();
        }
        thumbRetriever.release();
        InterstitialAdManager.getInstance().removeListener(StringTable.resolveString(-5876110575987L));
        NativeAdCache.getInstance().clearCallback(StringTable.resolveString(-5682837047667L), false);
    }

    /**
     * Only a cancelled progress fragment cancels the export; the 1001 message then re-enables the
     * export button.
     */
    @Override
    public void onDismiss(boolean canceled) {
        if (canceled) {
            if (videoExport != null) {
                videoExport.cancel();
            }
            messageHandler.sendEmptyMessage(1001);
        }
    }

    /**
     * The toolbar's up arrow takes the same exit path as the back button.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleExitRequest();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the original video's volume dialog with the input path as an argument; while it is
     * open onPosition forwards the playback position to it.
     */
    @Override
    public void onVolumeClicked() {
        volumeDialog = new VideoVolumeDialog();
        Bundle args = new Bundle();
        args.putString(StringTable.resolveString(-6103743842675L), inputPath);
        volumeDialog.setArguments(args);
        volumeDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                volumeDialog = null;
            }
        });
        volumeDialog.show(getSupportFragmentManager(), StringTable.resolveString(-6125218679155L));
    }

    /**
     * Opens AudioSelectorActivity and turns its result into the chosen MediaItem.
     */
    class AudioPickContract extends ActivityResultContract<Void, MediaItem> {

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Void input) {
            return new Intent(AddAudioActivity.this, AudioSelectorActivity.class);
        }

        @Override
        public MediaItem parseResult(int resultCode, @Nullable Intent intent) {
            // Any result other than RESULT_OK yields null, which the launcher callback treats as
            // nothing picked.
            if (resultCode == RESULT_OK) {
                return intent.getParcelableExtra(StringTable.resolveString(-5115901364595L));
            }
            return null;
        }
    }
}
