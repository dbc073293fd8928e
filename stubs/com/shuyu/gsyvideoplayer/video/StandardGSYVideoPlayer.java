/* Stand-in for GSYVideoPlayer (not served; a plain view holding the player state): see README, Stand-ins. */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu:gsyVideoPlayer, which no
 * registry serves): a plain view that inflates its subclass's layout, takes the view with id
 * "start" as its start button and holds the player state that the app drives. It decodes and
 * shows no video.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    protected View mStartButton;
    protected int mCurrentState = -1;
    protected String mUrl;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
            mStartButton = findViewById(getResources().getIdentifier("start", "id", context.getPackageName()));
        }
    }

    public int getLayoutId() {
        return 0;
    }

    /** Shows the state on the start button; subclasses draw it. */
    protected void updateStartImage() {
    }

    private void setState(int state) {
        mCurrentState = state;
        updateStartImage();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setIsTouchWiget(boolean touch) {
    }

    public void setIsTouchWigetFull(boolean touch) {
    }

    public void setNeedOrientationUtils(boolean need) {
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().setPlayer(this);
        setState(CURRENT_STATE_PLAYING);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setState(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) setState(CURRENT_STATE_PLAYING);
    }

    /** Back to the state before setUp, as a released player is. */
    public void release() {
        setState(CURRENT_STATE_NORMAL);
    }
}
