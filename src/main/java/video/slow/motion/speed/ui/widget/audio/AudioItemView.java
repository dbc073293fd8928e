/*
 * Draws one audio clip as a colored bar on a scrolling timeline and lets the user drag its handles
 * to move the clip's start (clipOffset) or trim its end (endTime). The view is as wide as the
 * whole timeline and laid out at a negative left so the TimelineView's min time sits at the
 * parent's x 0; the timeline's move and scale callbacks redo this. Drags near the visible ends
 * scroll the timeline via scrollByTime, and release notifies the AudioPanelView. setTimelineView
 * and setTimeLinePanel must precede these callbacks and touches, which dereference both.
 */
package video.slow.motion.speed.ui.widget.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.SeekThumb;
import unnamed.DimenUtils;

import video.slow.motion.speed.ui.widget.timline.TimelineView;

public class AudioItemView extends View implements TimelineView.OnBarMoveListener, TimelineView.OnBarScaledListener {
    /**
     * Handle being dragged, set on ACTION_DOWN and cleared on UP or CANCEL; null means no drag is
     * in progress.
     */
    private SeekThumb activeHandle;
    private AudioPanelView audioPanel;
    private final Paint activeEdgePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint clipPaint = new Paint();
    private final TextPaint textPaint = new TextPaint();
    private final Paint outlinePaint = new Paint();
    private final Rect textBounds = new Rect();
    private float edgeHeight;
    private float textPadding;
    private AudioItem audioItem;
    /**
     * Local x of the timeline's max time; with startPos (local x of min) it marks the visible
     * window, and both shift by the scroll step whenever a drag scrolls the timeline.
     */
    private float endPos;
    private GestureDetector gestureDetector;
    private int handleWidth;
    private SeekThumb leftHandle;
    /**
     * Pixels per time unit, as given by initLocation or onBarScaled; every time-to-x conversion
     * multiplies by it and adds half a handle width.
     */
    private float scale;
    private float startPos;
    /**
     * Platform touch slop in pixels, reused as the edge margin and as the scroll step per move
     * event near an edge.
     */
    private int touchSlop;
    private TimelineView timelineView;

    private RectF clipRect;
    private SeekThumb rightHandle;


    public AudioItemView(Context context) {
        super(context);
        init(null);
    }

    public AudioItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AudioItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        handleWidth = DimenUtils.getThumbWidth(getContext());
        int handleHeight = DimenUtils.dp2px(getContext(), 32.0f);
        // Both handles use the same drawable and are 32dp tall; index 0 becomes the left handle
        // and index 1 the right.
        List<SeekThumb> handles = SeekThumb.createThumbs(getResources(), handleHeight, R.drawable.ic_drag_gray, R.drawable.ic_drag_gray);
        leftHandle = handles.get(0);
        rightHandle = handles.get(1);
        edgeHeight = DimenUtils.dp2px(getContext(), 1.4f);
        textPadding = DimenUtils.dp2px(getContext(), 12.0f);
        clipRect = new RectF();
        activeEdgePaint.setColor(Color.parseColor("#e6ffffff"));
        activeEdgePaint.setStyle(Paint.Style.FILL);
        outlinePaint.setColor(Color.RED);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(8);
        clipPaint.setAntiAlias(true);
        clipPaint.setStyle(Paint.Style.FILL);
        clipPaint.setColor(Color.parseColor("#ad8500"));
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(DimenUtils.dp2px(getContext(), 4.0f));
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DimenUtils.dp2px(getContext(), 10.0f));
        textPaint.setColor(Color.WHITE);
        gestureDetector = new GestureDetector(getContext(), new SingleTapListener());
    }

    /**
     * Needs timelineView set. Example: min 1000, scale 0.1, handleWidth 40 gives x = 100 + 20 =
     * 120, so left is -120 and startPos 120; time 1000 sits at local 20 + 100 = 120, which is
     * parent x 0.
     */
    public void initLocation(long min, long max, long duration, float newScale) {
        int x = (int) ((min * newScale) + (handleWidth / 2));
        scale = newScale;
        endPos = (max * scale) + (handleWidth / 2.0f);
        startPos = (min * newScale) + (handleWidth / 2.0f);
        int width = (int) (timelineView.getDuration() * newScale) + handleWidth;
        layout(-x, getTop(), width + (-x), getTop() + getHeight());
    }

    /**
     * Ignores item and only redraws from the item given to setAudioItem.
     */
    public void refresh(AudioItem item) {
        invalidate();
    }

    @Override
    public void onBarMoveFinish(long min, long max, long duration) {
        int x = (int) ((min * scale) + (handleWidth / 2));
        endPos = (max * scale) + (handleWidth / 2.0f);
        startPos = (min * scale) + (handleWidth / 2.0f);
        int width = (int) (timelineView.getDuration() * scale) + handleWidth;
        layout(-x, getTop(), width + (-x), getTop() + getHeight());
    }

    public AudioItem getAudioItem() {
        return audioItem;
    }

    /**
     * Shifts the view so time min lands at parent x 0; the width stays timeline duration*scale +
     * handleWidth, so the clip's local coordinates do not depend on min.
     */
    @Override
    public void onBarMove(long min, long max, long duration, boolean isLeftBar) {
        int left = (int) ((min * scale) + (handleWidth / 2));
        endPos = (max * scale) + (handleWidth / 2.0f);
        startPos = (min * scale) + (handleWidth / 2.0f);
        int width = (int) (timelineView.getDuration() * scale) + handleWidth;
        layout(-left, getTop(), width + (-left), getTop() + getHeight());
    }

    @Override
    public void onBarScaleFinish(long min, long max, long duration) {
    }

    /**
     * Only updates scale, startPos, endPos and the width; the left offset is not changed here.
     */
    @Override
    public void onBarScaled(long min, long max, long duration, float newScale) {
        scale = newScale;
        endPos = (max * newScale) + (handleWidth / 2.0f);
        startPos = (min * newScale) + (handleWidth / 2.0f);
        int width = (int) (timelineView.getDuration() * newScale) + handleWidth;
        ViewGroup.LayoutParams lp = getLayoutParams();
        // setLayoutParams requests a new layout, so it is skipped while the width is unchanged.
        if (lp.width != width) {
            lp.width = width;
            setLayoutParams(lp);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clipRect.setEmpty();
        if (audioItem != null) {
            // The bar spans clipOffset to clipOffset + (endTime - startTime) in time. Example:
            // handleWidth 40, clipOffset 2000, startTime 500, endTime 3500, scale 0.05 gives
            // itemStart 20 + 100 = 120 and itemEnd 20 + 5000*0.05 = 270.
            float itemStart = (handleWidth / 2.0f) + (audioItem.getClipOffset() * scale);
            float itemEnd = (handleWidth / 2.0f) + (((audioItem.getClipOffset() + audioItem.getEndTime()) - audioItem.getStartTime()) * scale);
            canvas.drawRect(itemStart, 0.0f, itemEnd, getHeight(), clipPaint);
            // Selected clips get top and bottom strips edgeHeight tall and a handle image outside
            // each end, the left one ending at itemStart and the right one starting at itemEnd.
            if (audioItem.isActivated()) {
                canvas.drawRect(itemStart, 0.0f, itemEnd, edgeHeight, activeEdgePaint);
                canvas.drawRect(itemStart, getHeight() - edgeHeight, itemEnd, getHeight(), activeEdgePaint);
                canvas.drawBitmap(leftHandle.getBitmap(), itemStart - leftHandle.getBitmap().getWidth(), 0.0f, null);
                canvas.drawBitmap(leftHandle.getBitmap(), itemEnd, 0.0f, null);
            }
            String title = audioItem.getAudio().getTitle();
            if (!TextUtils.isEmpty(title)) {
                // The title is shortened in the middle to fit the bar width minus textPadding,
                // then drawn textPadding in from itemStart and centered vertically by offsetting
                // the baseline by half of ascent plus descent.
                String desc = TextUtils.ellipsize(title, textPaint, (itemEnd - itemStart) - textPadding, TextUtils.TruncateAt.MIDDLE).toString();
                if (!TextUtils.isEmpty(desc) && desc.length() != 0) {
                    textPaint.getTextBounds(desc, 0, desc.length(), textBounds);
                    canvas.drawText(desc, itemStart + textPadding, (getHeight() / 2.0f) - ((textPaint.descent() + textPaint.ascent()) / 2.0f), textPaint);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (leftHandle != null) {
            leftHandle.setViewWidth(w);
        }
        if (rightHandle != null) {
            rightHandle.setViewWidth(w);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (audioItem == null) {
            return false;
        }
        // Every event goes to the gesture detector first so single taps are recognized even when a
        // branch below returns early.
        boolean ret = gestureDetector.onTouchEvent(ev);
        float x = ev.getX();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Handle positions are recomputed from the item on each down, matching itemStart
                // and itemEnd in onDraw, since the item or scale may have changed since the last
                // touch.
                leftHandle.setPos((handleWidth / 2.0f) + (audioItem.getClipOffset() * scale));
                rightHandle.setPos((handleWidth / 2.0f) + (((audioItem.getClipOffset() + audioItem.getEndTime()) - audioItem.getStartTime()) * scale));
                if (leftHandle.contains(x)) {
                    activeHandle = leftHandle;
                    leftHandle.setLastTouchX(x);
                    audioPanel.notifyAudioItemMoved(audioItem);
                    return true;
                } else if (rightHandle.contains(x)) {
                    activeHandle = rightHandle;
                    rightHandle.setLastTouchX(x);
                    audioPanel.notifyAudioItemMoved(audioItem);
                    return true;
                } else if (x <= leftHandle.getPos() || x >= rightHandle.getPos()) {
                    return false;
                } else {
                    return true;
                }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Only a finished handle drag reports the new times; plain taps end here without
                // notifying.
                if (activeHandle != null) {
                    activeHandle = null;
                    audioPanel.notifyAudioTimeChanged(audioItem);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (activeHandle == null) {
                    return ret;
                }
                // dx is the finger's move since the last recorded touch x; left is the handle's x
                // after applying it.
                float dx = x - activeHandle.getLastTouchX();
                float left = activeHandle.getPos() + dx;
                if (activeHandle == leftHandle) {
                    // Dragging the left handle near an edge scrolls the timeline along with it.
                    if (dx >= 0.0f && activeHandle.getPos() + dx >= endPos - (touchSlop * 2.0f)) {
                        // The view shifts left and scrollByTime gets +touchSlop/scale; startPos,
                        // endPos, the handle position and lastTouchX all move by touchSlop too, so
                        // the next dx stays relative to the shifted content.
                        layout(getLeft() - touchSlop, getTop(), getRight() - touchSlop, getTop() + getHeight());
                        timelineView.scrollByTime(this, (int) (touchSlop / scale));
                        endPos += touchSlop;
                        startPos += touchSlop;
                        activeHandle.setPos(activeHandle.getPos() + touchSlop + dx);
                        activeHandle.setLastTouchX(x + touchSlop);
                        // clipOffset grows by the scroll plus the finger move. Example: touchSlop
                        // 16, dx 4, scale 0.1 adds (16 + 4) / 0.1 = 200 time units.
                        audioItem.setClipOffset((int) (audioItem.getClipOffset() + ((touchSlop + dx) / scale)));
                    } else if (dx > 0.0f || activeHandle.getPos() + activeHandle.getWidth() + dx > startPos + (touchSlop * 2.0f)) {
                        activeHandle.setLastTouchX(x);
                        // clipOffset is clamped at 0: dx is cut to -clipOffset*scale so the handle
                        // lands exactly at time 0.
                        if (audioItem.getClipOffset() + (dx / scale) < 0.0f) {
                            dx = -audioItem.getClipOffset() * scale;
                            activeHandle.setPos(activeHandle.getPos() + dx);
                            audioItem.setClipOffset(0);
                        } else {
                            audioItem.setClipOffset((int) (audioItem.getClipOffset() + (dx / scale)));
                            activeHandle.setPos(activeHandle.getPos() + dx);
                        }
                    } else {
                        // dx is not positive and the handle's right edge is within two touch slops
                        // of startPos: scroll back by touchSlop pixels, or less when that would
                        // push clipOffset below zero.
                        float xOffset = touchSlop;
                        // Never scroll back further than the start of the clip.
                        if (audioItem.getClipOffset() - ((touchSlop - dx) / scale) < 0.0f) {
                            // Example: clipOffset 50, scale 0.1, dx -2, touchSlop 16 needs 18/0.1
                            // = 180 > 50, so xOffset = (int)(5 - 2) = 3 and clipOffset becomes 50
                            // - (3 + 2)/0.1 = 0.
                            xOffset = (int) ((audioItem.getClipOffset() * scale) + dx);
                        }
                        layout(getLeft() + ((int) xOffset), getTop(), getRight() + ((int) xOffset), getTop() + getHeight());
                        timelineView.scrollByTime(this, -((int) (xOffset / scale)));
                        endPos -= xOffset;
                        startPos -= xOffset;
                        activeHandle.setLastTouchX(x - xOffset);
                        activeHandle.setPos((activeHandle.getPos() - xOffset) + dx);
                        audioItem.setClipOffset((int) (audioItem.getClipOffset() - ((xOffset - dx) / scale)));
                    }
                    timelineView.invalidate();
                } else if (!(left <= leftHandle.getPos() + leftHandle.getWidth())) {
                    // Moving left, or staying more than one touch slop short of endPos, counts as
                    // away from the right edge.
                    if (dx < 0.0f || activeHandle.getPos() + dx < endPos - touchSlop) {
                        // Normal move unless dx is not positive and the handle is within one touch
                        // slop of startPos.
                        if (dx > 0.0f || activeHandle.getPos() + dx > startPos + touchSlop) {
                            activeHandle.setLastTouchX(x);
                            // endTime is clamped to the source duration; dx shrinks to the
                            // remaining distance so the handle stops at the end.
                            if (audioItem.getEndTime() + (dx / scale) > audioItem.getDuration()) {
                                dx = (audioItem.getDuration() - audioItem.getEndTime()) * scale;
                                audioItem.setEndTime((int) audioItem.getDuration());
                            } else {
                                audioItem.setEndTime((int) (audioItem.getEndTime() + (dx / scale)));
                            }
                            activeHandle.setPos(activeHandle.getPos() + dx);
                        } else {
                            // Moving left near the view's start: shift the view right and scroll
                            // the timeline back by touchSlop, pulling endTime in by the same time
                            // plus the finger's move.
                            layout(getLeft() + touchSlop, getTop(), getRight() + touchSlop, getTop() + getHeight());
                            timelineView.scrollByTime(this, -((int) (touchSlop / scale)));
                            endPos -= touchSlop;
                            startPos -= touchSlop;
                            activeHandle.setLastTouchX(x - touchSlop);
                            activeHandle.setPos((activeHandle.getPos() - touchSlop) + dx);
                            audioItem.setEndTime((int) (audioItem.getEndTime() - ((touchSlop - dx) / scale)));
                        }
                    } else {
                        // dx is not negative and the handle is within one touch slop of endPos:
                        // scroll forward by touchSlop pixels, or less when endTime would pass
                        // duration.
                        float xOffset = touchSlop;
                        // Never scroll past the end of the audio.
                        if (audioItem.getEndTime() + ((touchSlop + dx) / scale) > audioItem.getDuration()) {
                            // Example: duration 10000, endTime 9900, scale 0.1, dx 3, touchSlop 16
                            // gives 9900 + 190 > 10000, so xOffset = (int)(10 - 3) = 7 and endTime
                            // becomes 9900 + 10/0.1 = 10000.
                            xOffset = (int) (((audioItem.getDuration() - audioItem.getEndTime()) * scale) - dx);
                        }
                        layout(getLeft() - ((int) xOffset), getTop(), getRight() - ((int) xOffset), getTop() + getHeight());
                        timelineView.scrollByTime(this, (int) (xOffset / scale));
                        endPos += xOffset;
                        startPos += xOffset;
                        activeHandle.setPos(activeHandle.getPos() + xOffset + dx);
                        activeHandle.setLastTouchX(x + xOffset);
                        audioItem.setEndTime((int) (audioItem.getEndTime() + ((xOffset + dx) / scale)));
                    }
                    timelineView.invalidate();
                }
                invalidate();
                return true;
            default:
                return ret;
        }
    }

    /**
     * With no item set the view draws nothing and ignores touches.
     */
    public void setAudioItem(AudioItem item) {
        audioItem = item;
        invalidate();
    }

    public void setTimeLinePanel(AudioPanelView audioPanelView) {
        audioPanel = audioPanelView;
    }

    /**
     * timelineView is used by initLocation, the bar callbacks and edge scrolling, so it must be
     * set before any of them run.
     */
    public void setTimelineView(TimelineView view) {
        timelineView = view;
    }

    class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Tap bounds come from the handle positions set on the preceding ACTION_DOWN; taps on
            // or outside them are not consumed.
            if (e.getX() <= leftHandle.getPos() || e.getX() >= rightHandle.getPos()) {
                return false;
            }

            if (audioItem != null) {
                // Each tap inside the bar toggles selection and reports it to the panel;
                // invalidate then redraws the edge strips and handles.
                if (audioItem.isActivated()) {
                    audioItem.setActivated(false);
                    audioPanel.onItemDeselected(AudioItemView.this, audioItem);
                } else {
                    audioItem.setActivated(true);
                    audioPanel.onItemSelected(AudioItemView.this, audioItem);
                }
            }
            invalidate();
            return true;
        }
    }
}
