/*
 * Draws a video trim strip: a row of frame thumbnails from a ThumbRetriever, a time scale of dots
 * with mm:ss labels, two draggable handles with dimmed areas outside the selected range, and a
 * white playhead at the current time. Only the first setDuration call takes effect; it builds the
 * TimelineScale and resizes the layout to it, and nothing is drawn before it runs. A draw pass
 * maps a time t to x = 1.5 × edgePadding + t × pixelsPerMs, recomputing pixelsPerMs from the
 * current width, and asks the fetch-frame listener for any thumbnail the retriever does not yet
 * hold. Drags move the handles and report the range to the range listener, while single taps go
 * through a GestureDetector and report a seek time.
 */
package video.slow.motion.speed.ui.widget.trim;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.DimenUtils;
import unnamed.RangeThumb;
import unnamed.ThumbFrame;
import unnamed.TimelineScale;

import video.slow.motion.speed.SlowMotionApp;
import video.slow.motion.speed.ui.widget.timline.ThumbRetriever;

public class TrimView extends View {

    /**
     * Width in pixels of one thumbnail slot; while it is 0, onDraw skips the thumbnail row.
     */
    private int frameWidth;

    /**
     * Milliseconds one frameWidth spans at contentWidth scale, for example 60 px × 60000 ms / 1000
     * px = 3600 ms; set by whichever of setDuration and setFrameWidth runs once both values exist.
     */
    private int minTimePerFrame;

    private final int defaultPaddingDp = 3;

    private final int defaultHeightDp = 78;

    private final int bigTickStepDp = 7;

    private final int spacerDp = 3;

    private final int touchSlopDp = 3;

    private final float minGapDp = 3f;

    private final float minSpanDp = 3f;

    private final int tickRadius = DimenUtils.dpToPx(SlowMotionApp.Companion.getApp(), 3f);

    private final int strokeWidth = DimenUtils.dpToPx(SlowMotionApp.Companion.getApp(), 2f);

    private final int labelBottomMargin = DimenUtils.dpToPx(SlowMotionApp.Companion.getApp(), 3f);

    private final int minorTickRadius = DimenUtils.dpToPx(SlowMotionApp.Companion.getApp(), 3f);

    private final int minorTickBottomMargin = DimenUtils.dpToPx(SlowMotionApp.Companion.getApp(), 3f);

    private final int labelTextSize = DimenUtils.dpToPx(SlowMotionApp.Companion.getApp(), 7f);

    private final int edgePadding = DimenUtils.dpToPx(SlowMotionApp.Companion.getApp(), 8f);

    private final int labelGap = DimenUtils.dpToPx(SlowMotionApp.Companion.getApp(), 3f);

    /**
     * Pixels per millisecond, written by measureWidth, updateLayoutWidth and every onDraw; the
     * onDraw value is the one getTimePerFrame reads during drawing.
     */
    private float pixelsPerMs = 0;

    /**
     * Fixed height used by onMeasure whatever the height spec says.
     */
    private final int measuredHeight = DimenUtils.dpToPx(SlowMotionApp.Companion.getApp(), 78f);

    /**
     * Playhead length base when the handles are hidden.
     */
    private final int collapsedHeight = DimenUtils.dpToPx(SlowMotionApp.Companion.getApp(), 42f);

    private RangeThumb startThumb;
    private RangeThumb endThumb;
    /**
     * Handle being dragged, or null; while set, the playhead is not drawn.
     */
    private RangeThumb pressedThumb;

    private TimelineScale timeline;
    private GestureDetector gestureDetector;
    private OnSeekListener seekListener;
    private OnRangeSeekBarListener rangeSeekListener;

    Paint linePaint = new Paint();
    Paint maskPaint = new Paint();
    TextPaint textPaint = new TextPaint();
    /**
     * Reused rectangle for the tick ovals, cleared at the start of each draw.
     */
    private RectF thumbBounds;

    /**
     * Set to UTC in initAttributes, so formatting a millisecond count gives elapsed mm:ss, for
     * example 90000 gives 01:30.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.US);
    /**
     * Guards setDuration so the timeline and layout width are built once.
     */
    private boolean initialized = false;

    private OnNotifyFetchFrameListener fetchFrameListener;
    private ThumbRetriever thumbRetriever;

    private int duration;
    private long currentTime;

    /**
     * Screen width minus 20 dp, used as the measured width and as the scale reference for
     * minTimePerFrame and tickCount.
     */
    private int contentWidth;

    /**
     * From the trim_showThumbs attribute, default true; when false, handles are neither drawn nor
     * hit-tested and the playhead is shorter.
     */
    private boolean thumbsVisible;

    final List<Rect> excludeRects = new ArrayList<>();

    public TrimView(Context context) {
        super(context);
        initAttributes(null);
    }

    public TrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public TrimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }


    /**
     * Returns contentWidth for EXACTLY or AT_MOST specs, ignoring the offered size except for
     * pixelsPerMs, and the suggested minimum width otherwise. Every measure pass also resets both
     * handles to the outer ends, so a re-measure discards any dragged range.
     */
    private int measureWidth(int measureSpec) {
        // 获取模式和尺寸
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // 默认宽度
        int w = getSuggestedMinimumWidth();

        if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
            w = contentWidth;
            pixelsPerMs = size / (float) duration;
        }

        // Start handle sits edgePadding from the left, end handle edgePadding from the right, for
        // example 1000 - 40 - 16 = 944 for a 40 px handle.
        if (startThumb != null) {
            startThumb.setPos(edgePadding);
            startThumb.setMaxPos(w - (edgePadding * 2));
        }
        if (endThumb != null) {
            endThumb.setPos(w - endThumb.getWidth() - (edgePadding));
            endThumb.setMaxPos(w - (edgePadding * 2));
        }
        return w;
    }


    /**
     * Limits how far apart the handles can get when one is dragged: if the distance after moving
     * by dx would exceed the view width minus the fixed handle's width, the other handle is
     * repositioned. Only leftward moves of the start handle (pushingLeft, dx < 0) and rightward
     * moves of the end handle (dx > 0) are checked. Example: width 1000, handle 40, start 100, dx
     * -20, end 900 gives a gap of 820, under 960, so nothing moves.
     */
    private void pushThumb(@NonNull RangeThumb fixed, @NonNull RangeThumb moving, float dx, boolean pushingLeft) {
        if (pushingLeft && dx < 0) {
            float gap = moving.getPos() - (fixed.getPos() + dx);
            if (gap > getWidth() - fixed.getWidth()) {
                moving.setPos(fixed.getPos() + dx + (getWidth() - fixed.getWidth()));
            }
        } else if (!pushingLeft && dx > 0) {
            float gap = moving.getPos() + dx - fixed.getPos();
            if (gap > getWidth() - fixed.getWidth()) {
                fixed.setPos(moving.getPos() + dx - getWidth() - fixed.getWidth());
            }
        }

    }

    private void updateLayout() {

    }

    /**
     * Forwards a time in milliseconds to the fetch-frame listener; onDraw calls this for each
     * snapped time the retriever has no bitmap for.
     */
    private void requestFrame(int time) {
        if (fetchFrameListener != null) {
            fetchFrameListener.fetchFrame(time);
        }
    }

    /**
     * Reads trim_showThumbs, sets up the paints and tap detector, and creates the two handles; all
     * three constructors go through here, so the handles always exist after construction.
     */
    private void initAttributes(AttributeSet as) {

        TypedArray a = getContext().obtainStyledAttributes(as, video.slow.motion.speed.R.styleable.TrimView);
        thumbsVisible = a.getBoolean(video.slow.motion.speed.R.styleable.TrimView_trim_showThumbs, true);
        a.recycle();

        contentWidth = DimenUtils.getScreenWidth(getContext()) - DimenUtils.dpToPx(getContext(), 20f);
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(Color.parseColor("#ccffffff"));

        linePaint.setAntiAlias(true);
        thumbBounds = new RectF();

        maskPaint.setAntiAlias(true);
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(Color.parseColor("#88161616"));

        gestureDetector = new GestureDetector(getContext(), new TapSeekListener());

        List<RangeThumb> thumbs = RangeThumb.create(getResources(),
                DimenUtils.dpToPx(getContext(), 42f), R.drawable.ic_drag, R.drawable.ic_drag);
        startThumb = thumbs.get(0);
        endThumb = thumbs.get(1);

        // Without UTC the formatter would add the device's zone offset to every label.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

    }

    /**
     * Needs the view to already have layout params, since it writes their width; pixelsPerMs here
     * is replaced by the first measure or draw.
     */
    private void updateLayoutWidth() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = timeline.getWidth();
        setLayoutParams(layoutParams);
        pixelsPerMs = (float) timeline.getWidth() / duration;
    }

    /**
     * Scale steps come from integer division: 70000 ms gives a tick step of 5000 ms and padding of
     * 15000 ms, and durations under 14 ms give a step of 0.
     */
    private void createTimeline() {
        timeline = new TimelineScale();

        int tickStep = duration / 14;
        timeline.setPadding(tickStep * 3);
        timeline.setTickStep(tickStep);
        timeline.setMinSpanMs(200);
        timeline.setDuration(duration);
        timeline.setTimeFormat(new SimpleDateFormat("mm:ss", Locale.US));
        timeline.setContentWidth(contentWidth - DimenUtils.dpToPx(getContext(), 20f));
    }

    public long getCurrentTime() {
        return currentTime;
    }

    /**
     * Milliseconds covered by one thumbnail at the current scale, truncated, for example 60 px /
     * 0.01 px per ms = 6000 ms.
     */
    public int getTimePerFrame() {
        return (int) (frameWidth / pixelsPerMs);
    }

    /**
     * Later calls are ignored even with a new duration, so the duration must be final on the first
     * call.
     */
    public void setDuration(int duration, int currentTime) {
        if (!initialized) {
            this.duration = duration;
            this.currentTime = currentTime;
            createTimeline();
            updateLayoutWidth();
            if (frameWidth > 0) {
                // Covers the case where setFrameWidth ran before the timeline existed.
                minTimePerFrame = (int) (frameWidth * timeline.getDuration() * 1f / contentWidth);
            }
            initialized = true;
        }
    }

    public void reset() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setDuration has run, and nothing for a zero or negative duration.
        if (!initialized) {
            return;
        }
        if (duration <= 0) {
            return;
        }
        try {
            thumbBounds.setEmpty();

            long firstMs = 0;
            long step = timeline.getStepMs();

            // Time spans the width minus 3 × edgePadding, starting 1.5 × edgePadding in and ending
            // at right, which is 1.5 × edgePadding from the far edge.
            float contentW = getWidth() - edgePadding * 3;
            pixelsPerMs = contentW / (float) duration;
            float right = getWidth() - edgePadding * 1.5f;

            int frameWidth = this.frameWidth;
            if (frameWidth > 0 && minTimePerFrame > 0) {
                int timePerFrame = getTimePerFrame(); //每一帧的时间
                // Rounds timePerFrame down to a multiple of minTimePerFrame, never below it, for
                // example 7500 with a minimum of 3600 gives 7200.
                int realTimePerFrame = Math.max((timePerFrame / minTimePerFrame) * minTimePerFrame, minTimePerFrame);
                // If getTimePerFrame() truncates to 0, this division throws and the catch below
                // ends the draw pass.
                int frameCount = (duration / timePerFrame) - 0 + 2;
                int tempFirstFrameIndex = 0;

                for (int i = 0; i <= frameCount; i++) { //这里多画两帧 考虑前后 第一帧和最后一帧的情况
                    int realIndex = tempFirstFrameIndex + i; //当前显示的第几帧
                    int correctedIndex = realIndex * timePerFrame;
                    // Snaps the frame time down to a multiple of realTimePerFrame, so the
                    // retriever is only asked for a limited set of times. The bitmap is still
                    // placed at correctedIndex; for example, 750 ms with a step of 200 fetches the
                    // 600 ms frame.
                    int closestIndex = (correctedIndex / realTimePerFrame) * realTimePerFrame;
                    //这里的x坐标是根据correctedIndex来的 时间多少和显示在哪是对应的
                    //但是这里的时间是不准确的，所以要correct一下
                    final float left = correctedIndex * pixelsPerMs + 1.5f * edgePadding;
                    // Frames left of the view are skipped without a fetch.
                    if (left < 0) continue;
                    ThumbFrame thumbFrame = thumbRetriever.getThumb(closestIndex);
                    if (thumbFrame == null || thumbFrame.bitmap == null) {
                        requestFrame(closestIndex);
                    } else if (i <= frameCount - 2) {
                        if ((left + thumbFrame.bitmap.getWidth()) < right) {
                            canvas.drawBitmap(thumbFrame.bitmap, left, edgePadding, null);
                        } else {
                            // A frame crossing right is clipped: its left (right - left) pixels
                            // are copied so the strip ends exactly at right.
                            if (left < right) {
                                Rect rect = new Rect((int) left, edgePadding, (int) right, thumbFrame.bitmap.getHeight() + edgePadding);
                                Rect tempRect = new Rect(0, 0, (int) (right - left), thumbFrame.bitmap.getHeight());
                                canvas.drawBitmap(thumbFrame.bitmap, tempRect, rect, null);
                            }
                        }
                    }
                }
            }
            int alignedStart = 0;
            // With firstMs at 0, the loop stops at t = 0, so the tick row starts at time 0.
            for (long t = firstMs; t <= duration; t += 1) {
                if (t % step == 0) {
                    alignedStart = (int) t;
                    break;
                }
            }
            if (alignedStart < 0) alignedStart = 0;

            // 1. Handles, selection border and masks outside the selected range
            if (thumbsVisible) {
                canvas.drawBitmap(startThumb.getBitmap(), startThumb.getPos(), edgePadding, null);
                canvas.drawBitmap(endThumb.getBitmap(), endThumb.getPos(), edgePadding, null);

                linePaint.setColor(Color.parseColor("#ffffff"));
                linePaint.setStyle(Paint.Style.STROKE);
                linePaint.setStrokeWidth(8);
                // Top and bottom border lines run from the start handle's left edge to the end
                // handle's right edge, both measured with the start bitmap's width.
                canvas.drawLine(startThumb.getPos(), edgePadding, endThumb.getPos() + startThumb.getBitmap().getWidth(), edgePadding, linePaint);
                canvas.drawLine(startThumb.getPos(), startThumb.getBitmap().getHeight() + edgePadding, endThumb.getPos() + startThumb.getBitmap().getWidth(), startThumb.getBitmap().getHeight() + edgePadding, linePaint);
                // Masks cover from edgePadding to the start handle and from the end handle's right
                // edge to width minus edgePadding.
                canvas.drawRect(edgePadding, edgePadding, startThumb.getPos(), edgePadding + startThumb.getBitmap().getHeight(), maskPaint);
                canvas.drawRect(endThumb.getPos() + startThumb.getBitmap().getWidth(), edgePadding, getWidth() - edgePadding, edgePadding + startThumb.getBitmap().getHeight(), maskPaint);
            }

            // Number of steps that fit the scaled content width, for example 928 px at 0.0232 px
            // per ms and a 5000 ms step gives 8, so ticks 0 to 8 are drawn.
            int tickCount = (int) ((contentWidth - edgePadding * 3) / pixelsPerMs / step);

            //2. Draw ticks
            float textPosY = getHeight() - labelBottomMargin - labelGap - edgePadding;
            for (int i = 0; i <= tickCount; i++) {
                long t = alignedStart + i * step;
                if (t < 0 || t > duration) continue;
                // Major-step times get a dot and a centered label; other step times get only a
                // dot, except the last tick, which is also labelled so the end time shows.
                if (t % timeline.getMajorStep() == 0) {
                    linePaint.setColor(Color.parseColor("#ccffffff"));
                    linePaint.setStyle(Paint.Style.FILL);
                    float x = edgePadding * 1.5f + pixelsPerMs * t;
                    thumbBounds.set(x - tickRadius / 2f, getHeight() - labelBottomMargin - edgePadding, tickRadius / 2f + x, getHeight() - edgePadding);
                    canvas.drawOval(thumbBounds, linePaint);
                    String label = timeFormat.format(t);
                    canvas.drawText(label, x - textPaint.measureText(label) / 2f, textPosY, textPaint);
                } else if (t % step == 0) {
                    linePaint.setColor(Color.parseColor("#ccffffff"));
                    linePaint.setStyle(Paint.Style.FILL);
                    float x = edgePadding * 1.5f + pixelsPerMs * t;
                    thumbBounds.set(x - minorTickRadius / 2f, getHeight() - minorTickBottomMargin - edgePadding, minorTickRadius / 2f + x, getHeight() - edgePadding);
                    canvas.drawOval(thumbBounds, linePaint);
                    if (i == tickCount) {
                        String label = timeFormat.format(t);
                        canvas.drawText(label, x - textPaint.measureText(label) / 2f, textPosY, textPaint);
                    }
                }
            }

            //   3. Draw playhead
            linePaint.setColor(Color.WHITE);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(strokeWidth);
            // Same time-to-x mapping as the thumbnails and ticks, so the playhead lines up with
            // the frame at currentTime.
            float currentLeft = currentTime * pixelsPerMs + edgePadding * 1.5f;
            // With handles visible the line runs to the bottom padding; otherwise it stops at
            // collapsedHeight plus two paddings.
            float bottom = thumbsVisible ? getHeight() - edgePadding : collapsedHeight + edgePadding * 2;
            if (pressedThumb == null) {
                canvas.drawLine(currentLeft, 0, currentLeft, bottom, linePaint);
            }
        } catch (Exception e) {
            // Any exception in the pass is printed and the rest of the frame is left undrawn, so
            // one bad value does not crash the view.
            e.printStackTrace();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always the fixed 78 dp value.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector first, and its result is ignored, so taps are
        // recognised even while handles are handled below.
        gestureDetector.onTouchEvent(event);
        final float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (this.thumbsVisible) {
                    if (startThumb.hitTest(x)) {
                        pressedThumb = startThumb;
                    } else if (endThumb.hitTest(x)) {
                        pressedThumb = endThumb;
                    } else {
                        // A press outside both handles leaves pressedThumb null and still falls
                        // through to return true, so the detector keeps getting the gesture.
                        break;
                    }
                    pressedThumb.updateTouch(x);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    // dx is the move since the touch point last recorded by updateTouch; clamped
                    // branches do not update it.
                    float dx = x - pressedThumb.getTouchOffset();
                    float thumbLeft = pressedThumb.getPos() + dx;
                    if (pressedThumb == startThumb) {
                        // The start handle stops where its right edge meets the end handle, and at
                        // edgePadding on the left.
                        if ((thumbLeft + pressedThumb.getWidth()) >= endThumb.getPos()) {
                            pressedThumb.setPos(endThumb.getPos() - pressedThumb.getWidth());
                        } else if (thumbLeft <= edgePadding) {
                            pressedThumb.setPos(edgePadding);
                        } else {
                            pushThumb(pressedThumb, endThumb, dx, true);
                            pressedThumb.setPos(pressedThumb.getPos() + dx);
                            pressedThumb.updateTouch(x);
                        }
                    } else {
                        // The end handle cannot go left of the start handle's right edge, and
                        // stops edgePadding short of the right side.
                        if (thumbLeft <= startThumb.getPos() + startThumb.getWidth()) {
                            pressedThumb.setPos(startThumb.getPos() + pressedThumb.getWidth());
                        } else if (thumbLeft >= getWidth() - pressedThumb.getWidth() - edgePadding) {
                            pressedThumb.setPos(getWidth() - pressedThumb.getWidth() - edgePadding);
                        } else {
                            pushThumb(startThumb, pressedThumb, dx, false);
                            pressedThumb.setPos(pressedThumb.getPos() + dx);
                            pressedThumb.updateTouch(x);
                        }
                    }
                    // Reports the range as duration times each handle's fraction, for example
                    // fractions 0.25 and 0.75 of 60000 give 15000 and 45000.
                    if (rangeSeekListener != null) {
                        rangeSeekListener.onSeek((int) (duration * startThumb.getFraction()), (int) (duration * endThumb.getFraction()));
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (pressedThumb != null) {
                    // Clearing the drag brings the playhead back on the next draw.
                    pressedThumb = null;
                    if (rangeSeekListener != null) {
                        // The completion call always passes zeros, so the range itself comes only
                        // from the onSeek calls during the drag.
                        rangeSeekListener.onSeekComplete(0, 0);
                    }
                }
                return true;
        }
        return true;
    }

    public void setCurrentTime(int position) {
        // Only stores the time and redraws; no listener is told.
        this.currentTime = position;
        invalidate();
    }

    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
        if (timeline != null) {
            // Uses contentWidth rather than the laid-out width, matching setDuration.
            minTimePerFrame = (int) (frameWidth * timeline.getDuration() * 1f / contentWidth);
        }
    }

    public void setNotifyFetchFrameListener(OnNotifyFetchFrameListener notifyFetchFrameListener) {
        this.fetchFrameListener = notifyFetchFrameListener;
    }

    /**
     * Receives snapped frame times in milliseconds that the retriever had no bitmap for; the same
     * time can be requested on each draw until a bitmap arrives.
     */
    public interface OnNotifyFetchFrameListener {
        void fetchFrame(int time);
    }

    public void setOnBarSeekListener(OnRangeSeekBarListener rangeSeekListener) {
        this.rangeSeekListener = rangeSeekListener;
    }

    public void setOnSeekListener(OnSeekListener seekListener) {
        this.seekListener = seekListener;
    }

    public void setThumbRetriever(ThumbRetriever thumbRetriever) {
        this.thumbRetriever = thumbRetriever;
    }

    public interface OnSeekListener {
        void onSeek(int time);
    }


    /**
     * Tap-to-seek.
     */
    private class TapSeekListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (seekListener != null) {
                // Tap time is x mapped back the way onDraw maps time, 1.5 * edgePadding plus
                // t * pixelsPerMs, kept within 0..duration; for example, x = 500 of 1000 with an
                // edgePadding of 16 and 60000 ms gives 30000.
                seekListener.onSeek((int) Math.max(0, Math.min(duration, (e.getX() - edgePadding * 1.5f) / (getWidth() - edgePadding * 3) * duration)));
            }
            // onTouchEvent ignores this return value.
            return false;
        }
    }
}
