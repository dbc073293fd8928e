/*
 * A SurfaceView that registers itself as its own SurfaceHolder callback and forwards surface
 * creation, change and destruction to its SurfaceViewCallback listeners in the order they were
 * added. Layout size changes are reported separately through OnLayoutChanged. Listeners are
 * dropped when the view leaves the window, so they must be added again after it is reattached.
 */
package com.jeffmony.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class PreviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * -1 means no fixed size is set, which makes onMeasure defer to the SurfaceView measurement.
     */
    private int mWidth = -1, mHeight = -1;
    private OnLayoutChanged mOnLayoutChanged;

    /**
     * Duplicates are not rejected: a callback added twice receives each event twice.
     */
    private final List<SurfaceViewCallback> mSurfaceViewCallback = new ArrayList<>();

    public PreviewSurfaceView(Context context) {
        this(context, null);
    }

    public PreviewSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Every constructor chains to the three-argument one, so registration happens exactly once
        // per instance.
        getHolder().addCallback(this);
    }

    public void addSurfaceCallback(SurfaceViewCallback callback) {
        mSurfaceViewCallback.add(callback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this, surface events still arrive but reach no listener.
        mSurfaceViewCallback.clear();
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && mOnLayoutChanged != null) {
            // Fires only when the bounds changed, with the size derived from them; for example,
            // left 0 and right 1080 give a width of 1080.
            mOnLayoutChanged.onLayout(right - left, bottom - top);
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions must be set; if either is -1, normal measurement is used.
        if (mWidth != -1 && mHeight != -1) {
            setMeasuredDimension(mWidth, mHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setOnLayoutChanged(OnLayoutChanged onLayoutChanged) {
        mOnLayoutChanged = onLayoutChanged;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Callbacks must not add listeners while being notified, because the ArrayList iterator
        // would throw ConcurrentModificationException.
        for (SurfaceViewCallback callback : mSurfaceViewCallback) {
            callback.surfaceCreate(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        for (SurfaceViewCallback callback : mSurfaceViewCallback) {
            callback.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        for (SurfaceViewCallback callback : mSurfaceViewCallback) {
            callback.surfaceDestroyed(holder);
        }
    }

    public interface SurfaceViewCallback {
        void surfaceCreate(SurfaceHolder holder);
        void surfaceChanged(SurfaceHolder holder, int format, int width, int height);
        void surfaceDestroyed(SurfaceHolder holder);
    }

    public interface OnLayoutChanged {
        void onLayout(int width, int height);
    }
}
