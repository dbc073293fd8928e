/*
 * A StandardGSYVideoPlayer that uses its own layout and keeps the start button in step with
 * playback. When the button is an animated ENPlayView, it animates for 500 ms to the play shape
 * while playing and to the pause shape otherwise. When the button is a plain ImageView, it shows a
 * pause icon while playing and a play icon otherwise.
 */
package video.slow.motion.speed.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import moe.codeest.enviews.ENPlayView;

import slowmotion.speedup.slowdown.fastmotion.R;

public class WrapPlayer extends StandardGSYVideoPlayer {
    public WrapPlayer(Context context) {
        super(context);
    }

    public WrapPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A button that is neither type is left unchanged.
     */
    @Override
    public void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {

            ENPlayView playView = (ENPlayView) mStartButton;
            playView.setDuration(500);
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                playView.play();
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                playView.pause();
            } else {
                playView.pause();
            }
        } else if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_player_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.ic_player_play);
            } else {
                imageView.setImageResource(R.drawable.ic_player_play);
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout the superclass inflates, so that layout must contain the views the
        // player looks up.
        return R.layout.wrap_player;
    }
}
