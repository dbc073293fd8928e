/*
 * Bottom sheet that plays a chosen audio item and, when a waveform view is present, computes the
 * item's peak data for drawing. The caller must call setAudioItem before the view is created; with
 * no item the sheet dismisses itself. onCreateView builds the MediaPlayer and its listeners
 * together with an audio-info analyser. onViewCreated then points both at the item's path,
 * preparing playback asynchronously and starting peak analysis. onPrepared starts playback and
 * records the duration that both the waveform data and onDurationReady use. onDestroyView releases
 * both resources, and onAttach requires the host to be an AddAudioActivity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jeffmony.media.MediaSdk;
import com.jeffmony.media.audio.AudioInfoListener;
import com.jeffmony.media.audio.IAudioInfo;

import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import video.slow.motion.speed.ui.AddAudioActivity;
import video.slow.motion.speed.ui.widget.audio.AudioItem;
import video.slow.motion.speed.ui.widget.audio.WaveFormView;

public class AudioPreviewSheet extends BottomSheetDialogFragment implements WaveFormView.Callback {

  protected Handler handler = new Handler();
  protected MediaPlayer mediaPlayer;
  protected AddAudioActivity activity;
  protected AudioItem audioItem;
  protected WaveFormView waveFormView;
  protected int duration;
  private long peakMax;
  private IAudioInfo audioInfo;

  public void setAudioItem(AudioItem audioItem) {
    this.audioItem = audioItem;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Dragging is turned off once the dialog shows, so the sheet cannot be swiped down; the cast
    // relies on the superclass dialog being a BottomSheetDialog.
    dialog.setOnShowListener(dialog1 -> {
      BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog1;
      bottomSheetDialog.getBehavior().setDraggable(false);
    });
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // A new player and analyser are made for each view and released again in onDestroyView.
    audioInfo = MediaSdk.createAudioInfo();
    mediaPlayer = new MediaPlayer();
    // Playback starts as soon as asynchronous preparation ends; duration is read here in
    // milliseconds, so it stays 0 until this runs.
    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mediaPlayer) {
        AudioPreviewSheet.this.mediaPlayer.start();
        duration = AudioPreviewSheet.this.mediaPlayer.getDuration();
        onDurationReady(duration);
      }
    });
    mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
      @Override
      public void onSeekComplete(MediaPlayer mediaPlayer) {
      }
    });
    // Errors show a toast and close the sheet; dismissAllowingStateLoss lets the close go through
    // even if the host state was already saved.
    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
      @Override
      public boolean onError(MediaPlayer mediaPlayer, int what, int error) {
        ToastUtil.show(activity, R.string.toast_audio_error);
        dismissAllowingStateLoss();
        return false;
      }
    });
    return null;
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (audioItem != null) {
      MediaItem audio = audioItem.getAudio();
      try {
        // prepareAsync returns at once and completion arrives in onPrepared; a bad path throws
        // here and the sheet dismisses.
        mediaPlayer.setDataSource(audio.getPath());
        mediaPlayer.prepareAsync();
      } catch (Exception e) {
        e.printStackTrace();
        dismiss();
      }

      // Peak analysis runs only when a waveform view is set; otherwise the sheet is audio-only.
      if (waveFormView != null) {
        audioInfo.setPath(audio.getPath());
        audioInfo.startProcess(new AudioInfoListener() {
          @Override
          public void onError(int errType, int errCode, String errMsg) {
            super.onError(errType, errCode, errMsg);
          }

          @Override
          public void onPeekResult(int max) {
            // Stored so onResult can pass the peak maximum along with the peak list.
            peakMax = max;
          }

          @Override
          public void onProgress(int progress) {
            super.onProgress(progress);
          }

          @Override
          public void onResult(List<Integer> peekArr) {
            new StringBuilder().append("AudioInfo onResult: ").append(peekArr.size());
            // Uses the duration known at this moment, which is 0 if analysis finishes before the
            // player is prepared.
            waveFormView.setData(new WaveformData(duration, peekArr, peakMax));
            waveFormView.invalidate();
          }
        });
      }
    } else { // no audio selected
      dismiss();
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Cleared so the sheet keeps no reference to the host after detaching.
    activity = null;
  }

  /**
   * Subclass hook, called from onPrepared with the duration in milliseconds.
   */
  protected void onDurationReady(int duration) {

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (mediaPlayer != null) {
      mediaPlayer.release();
    }

    if (audioInfo != null) {
      audioInfo.destroy();
    }

    // Drops every pending callback and message on the handler so nothing runs after the view is
    // gone.
    handler.removeCallbacksAndMessages(null);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // A host of any other type is rethrown as a RuntimeException naming its class.
      activity = (AddAudioActivity) context;
    } catch (ClassCastException cce) {
      throw new RuntimeException(context.getClass().getSimpleName() + " must be " +
          "an instance of " + AddAudioActivity.class.getSimpleName());
    }
  }

  @Override
  public void onTrimSeek(long seekPos, long seekPos1) {

  }

  @Override
  public void onSeek(long seekPos) {
    // Seeks only while playing, so seeks while paused or before preparation are ignored; the
    // position is cast to int milliseconds.
    if (mediaPlayer.isPlaying()) {
      mediaPlayer.seekTo((int) seekPos);
    }
  }

}
