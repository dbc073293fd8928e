/*
 * Draws a scrollable, zoomable video timeline made of thumbnail frames, time ticks and up to five
 * coloured speed segments, and turns touches into scrolling, pinch zoom, segment edge dragging and
 * tap actions. The view is laid out wider than its time span by leftPadding and shifted left by
 * currentTime times timeScale, so the current time always sits at content x leftPadding / 2.
 * Scrolling moves the view's own layout bounds. Time changes come from setCurrentTime, drags, the
 * playback animator or scrollByTime, and each one leads to a relayout, a redraw, a frame prefetch
 * and move-listener calls that share currentTime, timeScale and touchMode. Nothing is drawn until
 * setDurationAndTime runs, and thumbnails need both a frame width and a ThumbRetriever.
 */
package video.slow.motion.speed.ui.widget.timline;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.TimelineModel;
import unnamed.ThumbFrame;
import unnamed.DimenUtils;

import video.slow.motion.speed.ui.widget.SpeedMenuWindow;
import video.slow.motion.speed.ui.widget.audio.AudioItemView;
import video.slow.motion.speed.ui.widget.audio.AudioPanelView;
import video.slow.motion.speed.ui.widget.timline.speed.SpeedAdapter;
import video.slow.motion.speed.ui.widget.timline.speed.SpeedItem;

/**
 * Maps a time t in milliseconds to content x as t * timeScale + leftPadding / 2, where timeScale
 * is pixels per millisecond of the span width (view width minus leftPadding). Touch handling adds
 * getLeft() to turn this into screen x, while gesture callbacks use view-local x directly, so both
 * paths share this mapping.
 */
public class TimelineView extends View {

    /**
     * Holds four zoom levels keyed 0 to 3. scaleByFactor treats 0 as the widest span and 3 as the
     * narrowest, and tickConfigIndex picks the level that sets tick spacing and label format.
     * Rebuilding reuses the same keys, so the map never holds more than four entries.
     */
    private final Map<Integer, TimelineModel> tickConfigs = new HashMap<>();

    private OnVolumeClickListener volumeClickListener;

    Paint cursorPaint = new Paint();
    Paint speedBarPaint = new Paint();
    Paint fillPaint = new Paint();
    Paint speedEdgePaint = new Paint();

    TextPaint labelPaint = new TextPaint();
    TextPaint currentTimePaint = new TextPaint();
    TextPaint thumbTextPaint = new TextPaint();

    /**
     * Nearest neighbours of selectedItem, found by pickSpeedItem, that bound how far the dragged
     * edge may go. Null means the bound is 0 on the left or duration on the right.
     */
    private SpeedItem leftDragItem;
    private SpeedItem rightDragItem;

    /**
     * Read from the tl_showVolumeIcon attribute. When true, the track starts one edge gap from the
     * top, a volume icon replaces the current-time text, and single taps only test the icon.
     */
    private boolean showVolumeIcon;

    private Bitmap volumeBitmap;
    private int majorDotWidth;
    /**
     * Time in milliseconds at the centre cursor. It is changed by setCurrentTime, drag scrolling,
     * edge auto-scroll, the playback animator and scrollByTime.
     */
    private long currentTime;
    private int minorDotWidth;
    private int minorDotHeight;
    private int textSize;
    private int textBaseline;
    private int itemGap;
    private int majorDotHeight;
    /**
     * Set by setDurationAndTime. Until then onDraw draws nothing, because the zoom levels and
     * timeScale are not yet built.
     */
    private boolean initialized = false;
    private int duration;
    private int tickConfigIndex;
    private boolean showMiddleCursor = true;
    private int edgeGap;
    private Rect boundsRect;


    private float handleWidth;

    private GestureDetector gestureDetector;
    /**
     * 0 idle, 1 drag-scroll, 2 multi-touch, 3 speed-edge drag, 4 a touch that began above the
     * track. It is set on the down or pointer-down event and reset to 0 on up or cancel.
     */
    private int touchMode = 0;
    /**
     * Milliseconds between cached thumbnails, derived from frameWidth and level 0. While it is
     * zero, onDraw skips thumbnails and prefetchFrames does nothing.
     */
    private int frameTimeStep;
    /**
     * Pixel width of one thumbnail bitmap. Together with timeScale it decides how many
     * milliseconds each drawn frame slot covers.
     */
    private int frameWidth;
    private long screenLeftTime;
    private long screenRightTime;

    private int speedUpColor;
    private int speedDownColor;

    private AudioItemView audioItemView;


    public void setTimelinePanel(AudioPanelView timelinePanel) {
        this.timelinePanel = timelinePanel;
    }

    private AudioPanelView timelinePanel;
    private float trackHeight;
    private int spacing;

    /**
     * onDraw asks it for a frame for each slot timestamp. When the frame or its bitmap is missing,
     * notifyFetchFrame is called for that timestamp instead of drawing.
     */
    private ThumbRetriever thumbRetriever;

    /**
     * Fixed height reported by onMeasure, computed once in initView from the vertical layout.
     */
    private int contentHeight;
    /**
     * Set when a pinch ends or when scaleByFactor is called with scaleFinish true. The next
     * onMeasure clears it and sends onBarScaleFinish after measureWidth has updated timeScale, so
     * listeners get times for the new width.
     */
    private boolean scaleFinishPending = false;
    private void notifyFetchFrame(int timestamp) {
        if (fetchFrameListener != null) {
            fetchFrameListener.fetchFrame(timestamp);
        }
    }

    /**
     * Recomputes timeScale from the current width, then moves the view so currentTime lands at the
     * screen centre, keeping its width. Example: span 2000 px and duration 10000 give timeScale
     * 0.2, so currentTime 5000 puts left at -1000 and right at width - 1000. Move listeners get
     * userTouched false because no finger caused the change.
     */
    private void relayoutAndNotify() {
        timeScale = (float)(getWidth() - leftPadding) / duration;
        int left = (int) (0 - currentTime * timeScale);
        int top = getTop();
        int right = getWidth() - (int) (currentTime * timeScale);
        int bottom = getTop() + getHeight();

        layout(left, top, right, bottom);

        for (OnBarMoveListener listener : barMoveListeners) {
            listener.onBarMove(getScreenLeftTime(), getScreenRightTime(), currentTime, false);
        }
    }

    /**
     * Requests frames for the stretch just beyond the right screen edge, from currentTime plus
     * half a screen in time to one third of a screen further. Example: leftPadding 1080 and
     * timeScale 0.2 make a screen 5400 ms wide, so currentTime 5000 gives 7700 to 9500 before grid
     * snapping. Any exception is printed and ignored.
     */
    private void prefetchFrames() {
        try {
            if (frameTimeStep > 0) {
                timeScale = (float)(getWidth() - leftPadding) / duration;
                int startTime = (int) (currentTime + leftPadding / timeScale / 2);
                int endTime = (int) (currentTime + leftPadding / timeScale / 2 + leftPadding / timeScale / 3.0f);

                int gap = getTimePerFrame();


                // The gap is the time one frame covers at this zoom, rounded down to a multiple of
                // frameTimeStep and never below it. Start and end snap to that grid so the
                // requested timestamps match those onDraw asks for. Example: frameTimeStep 500 and
                // getTimePerFrame() 1300 give gap 1000.
                gap = Math.max( (gap / (frameTimeStep)) * frameTimeStep, frameTimeStep );
                // Integer division floors each end onto the grid. Example: 7700 with gap 1000
                // becomes 7000.
                startTime = (startTime / gap ) * gap;
                endTime = (endTime / gap ) * gap;


                if (fetchFrameListener != null) {
                    fetchFrameListener.preFetchFrame(startTime, endTime, gap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the four zoom levels by splitting duration. Major steps are a quarter, a third, a
     * half and the whole; minor steps are a sixtieth, a forty-fifth, a thirtieth and a fifteenth;
     * a label falls on every third minor step. Only level 0 shows milliseconds in its labels.
     * Integer division makes level 0's minor step 0 for a duration under 60.
     */
    private void initTickConfigs() {
        int index = 0;

        TimelineModel model = new TimelineModel();

        model.setMajorStep(duration / 4);
        model.setMinorStep(duration / 60);
        model.setLabelStep((duration / 60) * 3);
        model.setDateFormat(new SimpleDateFormat("mm:ss.SSS", Locale.US));
        // Levels 0 to 2 scale leftPadding by duration over the level's unit duration. Level 3 uses
        // leftPadding itself as its pixel step.
        model.setPixelStep((int)( (float)leftPadding * duration / model.getUnitDuration()));

        tickConfigs.put(index++, model);

        model = new TimelineModel();

        model.setMajorStep(duration / 3);
        model.setMinorStep(duration / 45);
        model.setLabelStep((duration / 45) * 3);
        model.setDateFormat(new SimpleDateFormat("mm:ss", Locale.US));
        model.setPixelStep((int)( (float)leftPadding * duration / model.getUnitDuration()));

        tickConfigs.put(index++, model);

        model = new TimelineModel();

        model.setMajorStep(duration / 2);
        model.setMinorStep(duration / 30);
        model.setLabelStep((duration / 30) * 3);
        model.setDateFormat(new SimpleDateFormat("mm:ss", Locale.US));
        model.setPixelStep((int)( (float)leftPadding * duration / model.getUnitDuration()));
        tickConfigs.put(index++, model);

        model = new TimelineModel();

        model.setMajorStep(duration);
        model.setMinorStep(duration / 15);
        model.setLabelStep((duration / 15) * 3);
        model.setDateFormat(new SimpleDateFormat("mm:ss", Locale.US));
        model.setPixelStep(leftPadding);

        tickConfigs.put(index++, model);

        // The labels are elapsed times, so they are formatted in UTC, not the device's zone.
        for (TimelineModel config : tickConfigs.values()) {
            config.getDateFormat().setTimeZone(TimeZone.getTimeZone("UTC"));
        }
    }

    /**
     * Pixels per millisecond. It is recomputed from the width wherever layout or drawing needs it,
     * and stays zero until measuring or applyTickConfig first sets it.
     */
    private float timeScale = 0;

    /**
     * Always mm:ss.SSS in UTC for the text under the cursor, whatever label format the current
     * zoom level uses.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss.SSS", Locale.US);


    /**
     * Set from DimenUtils.getScreenWidth in initView. The view is this much wider than its time
     * span, half before time 0 and half after duration, so either end can scroll to the centre
     * cursor.
     */
    private int leftPadding;

    /**
     * The item whose edge is being dragged in touch mode 3. Its control value says which edge.
     */
    private SpeedItem selectedItem;

    /**
     * Hit tests use view-local x from the event, so an item covers its start to its end in content
     * coordinates. That range is shrunk by twice handleWidth at each end, so presses on the edge
     * handles do not count as presses on the item body.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Deletes the first item whose inner body contains the press, and only at or below
         * trackTop. Listeners get onSpeedItemDelete after the redraw is requested.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            float x = e.getX();
            float y = e.getY();

            SpeedItem deleteItem = null;
            if (y >= trackTop) {
                for (SpeedItem item : speedItems) {
                    float itemStart = item.startTime * timeScale + leftPadding / 2.0f + handleWidth * 2;
                    float itemEnd = item.endTime * timeScale + leftPadding / 2.0f - handleWidth * 2;

                    if (x >= itemStart && x < itemEnd) {
                        deleteItem = item;
                        break;
                    }
                }
            }
            if (deleteItem != null) {
                speedItems.remove(deleteItem);
                invalidate();
                if (speedChangeListener != null) {
                    speedChangeListener.onSpeedItemDelete(deleteItem);
                }
            }
        }

        /**
         * Stretches the tapped item to fill the free space around it, back to the previous item's
         * end (or 0) and forward to the next item's start (or duration). This relies on speedItems
         * being in time order. Example: with items 1000-2000, 3000-4000 and 6000-7000, a double
         * tap on the middle one makes it 2000-6000.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float x = e.getX();
            float y = e.getY();
            if (y >= trackTop) {
                for (int i = 0; i < speedItems.size(); i++) {
                    SpeedItem item = speedItems.get(i);

                    float itemStart = item.startTime * timeScale + leftPadding / 2.0f + handleWidth * 2;
                    float itemEnd = item.endTime * timeScale + leftPadding / 2.0f - handleWidth * 2;

                    if (x >= itemStart && x < itemEnd) {
                        item.startTime = i > 0 ? speedItems.get(i - 1).endTime : 0;
                        item.endTime = i < speedItems.size() - 1 ? speedItems.get(i + 1).startTime : duration;

                        invalidate();
                        if (speedChangeListener != null) {
                            speedChangeListener.onSpeedItemUpdate(item);
                        }

                        return true;
                    }
                }
            }
            return super.onDoubleTap(e);
        }

        /**
         * In volume mode a tap only acts if x falls within the icon's span, just left of content x
         * leftPadding / 2. Otherwise taps above thumbTop are ignored, and a tap between thumbTop
         * and trackTop on an item's thumb opens the speed menu; the chosen speed updates the item
         * and notifies listeners. Every path returns false.
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            float x = e.getX();
            float y = e.getY();

            if (showVolumeIcon) {
                if (x > leftPadding / 2.0f - volumeBitmap.getWidth() - edgeGap && x < leftPadding / 2.0f) {
                    if (volumeClickListener != null) {
                        volumeClickListener.onVolumeClicked();
                    }
                }
            } else if (y < thumbTop) {
                return false;
            } else {
                for (SpeedItem item : speedItems) {
                    if (y <= trackTop && item.mThumb.contains(x)) {
                        SpeedMenuWindow.showSpeedMenu(TimelineView.this, item, new SpeedAdapter.OnSpeedSelectedListener() {
                            @Override
                            public void onSpeedSelected(float speed) {
                                item.speed = speed;
                                invalidate();
                                if (speedChangeListener != null) {
                                    speedChangeListener.onSpeedItemUpdate(item);
                                }
                            }
                        });
                        break;
                    }

                }
            }

            return false;
        }

    }


    /**
     * Takes a raw screen x and turns each item's edges into screen x by adding getLeft(). Each
     * edge handle is centred handleWidth inside the item and counts as hit within handleWidth of
     * that centre; example: an item start at screen x 500 with handleWidth 36 puts the centre at
     * 536, so hits run from 500 to 572. The left edge is tested first and wins when both match. On
     * a hit the method records the nearest neighbour on that side and returns true.
     */
    private boolean pickSpeedItem(float x) {
        for (SpeedItem item : speedItems) {
            float startX = item.startTime * timeScale + leftPadding / 2.0f + getLeft() + handleWidth;
            float endX = item.endTime * timeScale + leftPadding / 2.0f + getLeft() - handleWidth;

            if (Math.abs(startX - x) <= handleWidth) {
                selectedItem = item;
                // The control marks which edge is dragged. The move handler reads this value back.
                selectedItem.setControl(SpeedItem.CONTROL_LEFT);

                //查找左边的item
                for (SpeedItem traverseItem : speedItems) {
                    if (traverseItem == selectedItem) {
                        continue;
                    }

                    // Only items that end at or before the selected start count as left
                    // neighbours.
                    if (traverseItem.endTime > selectedItem.startTime) {
                        continue;
                    }

                    // This keeps the neighbour with the latest end at or before the selected
                    // start. leftDragItem must be null on entry, which the end of every gesture
                    // ensures.
                    if (leftDragItem != null && traverseItem.endTime <= leftDragItem.endTime) {
                        continue;
                    }

                    leftDragItem = traverseItem;

                }
                return true;
            } else if (Math.abs(endX - x) <= handleWidth) {
                selectedItem = item;
                selectedItem.setControl(SpeedItem.CONTROL_RIGHT);

                //查找右侧的item
                for (SpeedItem traverseItem : speedItems) {
                    if (traverseItem == selectedItem) {
                        continue;
                    }
                    // Only items that start at or after the selected end count as right
                    // neighbours, and of these the one with the earliest start is kept.
                    if (traverseItem.startTime < selectedItem.endTime) {
                        continue;
                    }

                    if (rightDragItem != null && traverseItem.startTime >= rightDragItem.startTime) {
                        continue;
                    }

                    rightDragItem = traverseItem;
                }
                return true;
            }
        }

        return false;
    }

    /**
     * onScale passes the detector's factor to scaleByFactor, which applies it to the current span
     * width. The finish report waits for the next measure.
     */
    class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleByFactor(detector.getScaleFactor(), false);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            scaleFinishPending = true;
        }
    }


    /**
     * Midpoint between two levels' total widths, used as the switch point between those levels
     * when zooming.
     */
    private float averageTickWidth(int left, int right) {
        return (tickConfigs.get(left).getTotalWidth() + tickConfigs.get(right).getTotalWidth()) / 2.0f;
    }

    private String formatTime(long time) {
        return tickConfigs.get(tickConfigIndex).getDateFormat().format(time);
    }

    /**
     * Starts at level 2 of the four, sets the layout width to that level's total width and derives
     * timeScale from it. measureWidth later adds leftPadding to the measured width.
     */
    private void applyTickConfig() {
        //使用最合适的那个时间轴长度
        setTickConfig(tickConfigs.size() - 2);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = tickConfigs.get(tickConfigIndex).getTotalWidth();
        setLayoutParams(params);

        timeScale = (float)getCurTimeTickConfig().getTotalWidth() / duration;
    }

    private List<OnBarScaledListener> barScaledListeners;

    public void addOnBarScaledListener(OnBarScaledListener listener) {
        barScaledListeners.add(listener);
    }

    /**
     * onBarScaled is called from measureWidth and receives timeScale as its scaleFactor argument.
     * onBarScaleFinish is called from onMeasure once a pinch end or a finished scale is pending.
     */
    public interface OnBarScaledListener {
        void onBarScaled(long leftTime, long rightTime, long currentTime, float scaleFactor);

        void onBarScaleFinish(long leftTime, long rightTime, long currentTime);
    }

    private List<OnBarMoveListener> barMoveListeners;

    public void addOnBarMoveListener(OnBarMoveListener listener) {
        barMoveListeners.add(listener);
    }

    /**
     * userTouched is true for drag scrolling and edge auto-scroll, and false for changes made from
     * code. onBarMoveFinish is sent only when a drag-scroll gesture ends.
     */
    public interface OnBarMoveListener {
        void onBarMove(long leftTime, long rightTime, long currentTime, boolean userTouched);
        void onBarMoveFinish(long leftTime, long rightTime, long currentTime);
    }

    /**
     * addSpeedItem inserts each new item at its place in time order and clips it to the next
     * item's start, and edge drags clamp to neighbours. Double tap and getSpeedItems rely on that
     * order.
     */
    private List<SpeedItem> speedItems;

    private OnSpeedChangeListener speedChangeListener;

    public void setSpeedListener(OnSpeedChangeListener speedChangeListener) {
        this.speedChangeListener = speedChangeListener;
    }

    /**
     * onTimeLineTouched fires on every down and pointer-down event, before the touch mode is
     * chosen.
     */
    public interface OnSpeedChangeListener {
        void onSpeedItemAdd(SpeedItem item);
        void onTimeLineTouched();
        void onSpeedItemUpdate(SpeedItem item);
        void onSpeedItemDelete(SpeedItem item);
    }

    /**
     * Adds a segment at currentTime with speed 2.0 or 0.5. It refuses within the last second, when
     * five items already exist, or when currentTime lies inside an item (start inclusive, end
     * exclusive); the last two cases show a toast. The default length is eight handle widths in
     * milliseconds, clipped to the next item's start or to duration. Example: handleWidth 36 px
     * and timeScale 0.2 give 1440 ms, so at 5000 with the next item at 6000 the new item spans
     * 5000-6000.
     */
    public void addSpeedItem(boolean speedUp) {
        if (currentTime >= duration - 1 * 1000) {
            return;
        }
        if (speedItems.size() >= 5 ) {
            Toast.makeText(getContext(), R.string.toast_speed_count_limit, Toast.LENGTH_LONG).show();
            return;
        }
        SpeedItem insertItem = null;
        SpeedItem lastItem = null;

        // One pass finds two items: the earliest item starting after currentTime, which the new
        // item is inserted before, and the latest item ending at or before currentTime, which the
        // new item follows when nothing comes after it.
        for (SpeedItem item : speedItems) {
            if (currentTime >= item.startTime && currentTime < item.endTime) {
                Toast.makeText(getContext(), R.string.toast_speed_warn, Toast.LENGTH_LONG).show();
                return;
            }

            if (currentTime < item.startTime) {
                if (insertItem == null || item.startTime < insertItem.startTime) {
                    insertItem = item;
                }
            }

            if (currentTime >= item.endTime) {
                if (lastItem == null || lastItem.endTime < item.endTime) {
                    lastItem = item;
                }
            }
        }

        SpeedItem item = new SpeedItem();
        item.speed = speedUp ? 2.0f : 0.5f;
        item.startTime = (int) currentTime;

        int minSpeedRange = (int)(handleWidth * 8.0f / timeScale);

        if (insertItem != null) {
            if (currentTime + minSpeedRange > insertItem.startTime) {
                item.endTime = insertItem.startTime;
            } else {
                item.endTime = (int)(currentTime + minSpeedRange);
            }
            int pos = speedItems.indexOf(insertItem);
            speedItems.add(pos, item);
        } else {
            if (currentTime + minSpeedRange > duration) {
                item.endTime = duration;
            } else {
                item.endTime = (int)(currentTime + minSpeedRange);
            }
            //在最后一个的后面
            if (lastItem != null) {
                int pos = speedItems.indexOf(lastItem);
                speedItems.add(pos + 1, item);
            } else {
                speedItems.add(item);
            }
        }
        invalidate();
        if (speedChangeListener != null) {
            speedChangeListener.onSpeedItemAdd(item);
        }
    }

    /**
     * Works on the span width only (width minus leftPadding) and picks a level by midpoints. A
     * width at or above level 0's width clamps to it; each band between midpoints selects level 0,
     * 1 or 2; a width at or below level 3's width clamps to it. A width between level 3's width
     * and the 2-3 midpoint keeps the current level. Example: span 2000 and factor 1.1 ask for
     * 2200. Nothing happens unless all four levels exist.
     */
    public void scaleByFactor(float scaleFactor, boolean scaleFinish) {
        if (tickConfigs.size() > 3) {
            int newWidth = (int) ((getWidth() - leftPadding) * scaleFactor);
            if (newWidth >= tickConfigs.get(0).getTotalWidth()) {
                setTickConfig(0);
                newWidth = tickConfigs.get(0).getTotalWidth();
            } else if (newWidth < tickConfigs.get(0).getTotalWidth() && newWidth >= averageTickWidth(0, 1)) {
                setTickConfig(0);
            } else if (newWidth < averageTickWidth(0, 1) && newWidth >= averageTickWidth(1, 2)) {
                setTickConfig(1);
            } else {
                if (tickConfigs.size() > 2) {
                    if (newWidth < averageTickWidth(1, 2) && newWidth >= averageTickWidth(2, 3)) {
                        setTickConfig(2);
                    } else {
                        if (newWidth <= tickConfigs.get(3).getTotalWidth()) {
                            setTickConfig(3);
                            newWidth = tickConfigs.get(3).getTotalWidth();
                        }
                    }
                }
            }

            if (scaleFinish) {
                this.scaleFinishPending = true;
            }

            // Changing params.width triggers a new measure, in which measureWidth adds
            // leftPadding, updates timeScale and notifies scale listeners. An unchanged width
            // skips all of that.
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params.width != newWidth) {
                params.width = newWidth;

                setLayoutParams(params);
            }
        }
    }

    /**
     * Raw screen x and y of the last handled event. Drags measure their deltas against these
     * values.
     */
    float lastTouchX;
    float lastTouchY;

    /**
     * Each constructor ends in initView, which also reads the tl_showVolumeIcon attribute.
     */
    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TimelineView(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * Top of the speed track and thumbnail strip. Down events above it start touch mode 4, and
     * long press and double tap only act at or below it.
     */
    private int trackTop;

    /**
     * Lays out the rows from top to bottom: an optional thumb row, the track, the labels, then the
     * dots, leaving three edge gaps at the bottom where the cursor stops and the current-time text
     * sits. Example in dp without the volume icon: trackTop = 28 + 8 + 12 = 48 and contentHeight =
     * 48 + 42 + 8 + 7 + 3 + 3 + 24 = 135. With the icon the track starts at 8 and the height is
     * 95.
     */
    private void initView(Context context, AttributeSet attrs) {
        majorDotWidth = DimenUtils.dpToPx(context, 3);
        minorDotWidth = DimenUtils.dpToPx(context, 3);
        minorDotHeight = DimenUtils.dpToPx(context, 3);
        textSize = DimenUtils.dpToPx(context, 7);
        itemGap = DimenUtils.dpToPx(context, 3);
        majorDotHeight = DimenUtils.dpToPx(context, 3);
        edgeGap = DimenUtils.dpToPx(context, 8);
        trackHeight = DimenUtils.dpToPx(context, 42);
        spacing = DimenUtils.dpToPx(context, 14);
        // Handle hit radius and inset are 1.5 edge gaps, which is 12 dp.
        handleWidth = edgeGap * 1.5f;

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                video.slow.motion.speed.R.styleable.TimelineView);
        showVolumeIcon = typedArray.getBoolean(video.slow.motion.speed.R.styleable.TimelineView_tl_showVolumeIcon, false);
        typedArray.recycle();

        if (showVolumeIcon) {
            contentHeight = (int) (edgeGap + trackHeight + edgeGap + textSize + itemGap + majorDotHeight + edgeGap * 3);
            trackTop = edgeGap ;
        } else {
            contentHeight = (int) (2*spacing + edgeGap + (3 * edgeGap / 2.0f) + trackHeight + edgeGap + textSize + itemGap + majorDotHeight + edgeGap * 3);
            trackTop = (int)(2*spacing + edgeGap + (3 * edgeGap / 2.0f)) ;
        }


        // Labels sit one edge gap under the track, and the dots sit one text height plus itemGap
        // under the label baseline.
        textBaseline = (int)(trackTop + trackHeight + edgeGap);

        markerTop = textBaseline + textSize + itemGap;
        thumbTop = edgeGap;

        speedItems = new ArrayList<>();

        final ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // Used as the auto-scroll step and as half the width of the screen-edge zones while an
        // edge is dragged.
        touchSlop = configuration.getScaledTouchSlop();

        boundsRect = new Rect();

        barMoveListeners = new ArrayList<>();
        barScaledListeners = new ArrayList<>();

        leftPadding = DimenUtils.getScreenWidth(context);

        labelPaint.setTextSize(textSize);
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(Color.parseColor("#ccffffff"));


        currentTimePaint.setAntiAlias(true);
        currentTimePaint.setTextSize(DimenUtils.dpToPx(context, 13));
        currentTimePaint.setColor(Color.WHITE);
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));


        thumbTextPaint.setTextSize(DimenUtils.dpToPx(context, 10));
        thumbTextPaint.setTextAlign(Paint.Align.CENTER);
        thumbTextPaint.setColor(Color.WHITE);
        thumbTextPaint.setAntiAlias(true);

        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor("#ccffffff"));
        fillPaint.setStyle(Paint.Style.FILL);

        speedBarPaint.setAntiAlias(true);
        speedBarPaint.setStyle(Paint.Style.FILL);

        speedEdgePaint.setAntiAlias(true);
        speedEdgePaint.setStyle(Paint.Style.STROKE);
        speedEdgePaint.setColor(Color.WHITE);
        speedEdgePaint.setStrokeWidth(DimenUtils.dpToPx(context, 4));
        speedEdgePaint.setStrokeCap(Paint.Cap.ROUND);

        cursorPaint.setAntiAlias(true);
        cursorPaint.setColor(Color.WHITE);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(DimenUtils.dpToPx(context, 2));

        speedUpColor = getResources().getColor(R.color.speed_up);
        speedDownColor = getResources().getColor(R.color.speed_down);

        speedBarPaint.setColor(Color.parseColor("#88161616"));

        markerRect = new RectF();

        // Decoded even when the icon is hidden. onSingleTapConfirmed reads its width only in
        // volume mode.
        volumeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.src_volume);

        // Both detectors are fed from onTouchEvent, the scale detector first.
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    private RectF markerRect;

    private int markerTop;
    private int thumbTop;

    /**
     * A new width changes timeScale, so the view is re-centred on currentTime and listeners are
     * told.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        relayoutAndNotify();

        invalidate();
    }

    /**
     * Height is always contentHeight.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), contentHeight);
        // Reported here, after measureWidth has set the new timeScale.
        if (scaleFinishPending) {
            if (barScaledListeners != null) {
                scaleFinishPending = false;
                for (OnBarScaledListener listener : barScaledListeners) {
                    listener.onBarScaleFinish(getScreenLeftTime(), getScreenRightTime(), currentTime);
                }
            }
        }
    }

    /**
     * For AT_MOST and EXACTLY the spec size is the time span and leftPadding is added on top;
     * timeScale becomes size over duration and scale listeners are told. Example: size 2000,
     * duration 10000 and leftPadding 1080 give width 3080 and timeScale 0.2. UNSPECIFIED returns
     * the suggested minimum and leaves timeScale alone.
     */
    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int width = MeasureSpec.getSize(measureSpec);
        int result = getSuggestedMinimumWidth();

        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY) {
            result = width + leftPadding;

            timeScale = (float)(width) / duration;

            for (OnBarScaledListener listener : barScaledListeners) {
                listener.onBarScaled(getScreenLeftTime(), getScreenRightTime(), currentTime, timeScale);
            }
        }

        return result;
    }

    @Override
    public void layout(int left, int top, int right, int bottom) {
        super.layout(left, top, right, bottom);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Cancels a running playback animation first, because its next update would otherwise
     * overwrite the new time. Callers must pass a time from 0 to duration; the value is used as
     * given.
     */
    public void setCurrentTime(int time) {
        if (timeAnimator != null && timeAnimator.isRunning()) {
            timeAnimator.cancel();
        }

        currentTime = time;
        relayoutAndNotify();

        invalidate();
        prefetchFrames();
    }

    /**
     * Draws in content coordinates in this order: thumbnails, tick dots and labels, speed segments
     * with their handles and thumbs, the cursor, then either the volume icon or the current-time
     * text. Only the stretch around the visible screen is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!initialized) {
            return;
        }

        if (duration <= 0) {
            return;
        }

        markerRect.setEmpty();

        int timeStep = tickConfigs.get(tickConfigIndex).getStepMs();

        timeScale = (float)(getWidth() - leftPadding) / duration;

        // Visible window in time, widened by one tick step on each side. It can be negative near
        // the start or past duration near the end.
        int startTime = (int) (currentTime - leftPadding / timeScale / 2 - timeStep);
        int endTime = (int) (currentTime + leftPadding / timeScale / 2 + timeStep);

        // Content x where the video ends; frames are clipped there.
        final float durationWidth = duration * timeScale + leftPadding / 2.0f;
        try {
            if (frameWidth > 0 && frameTimeStep > 0) {
                // Milliseconds one thumbnail covers at this zoom. Slots are laid out on multiples
                // of it.
                int timePerFrame = getTimePerFrame();
                // Uses the same grid as prefetchFrames, so requested and looked-up timestamps
                // match.
                int gap = Math.max( (timePerFrame / (frameTimeStep)) * frameTimeStep, frameTimeStep );

                // Slots before time 0 are skipped by the left check below, since their x falls
                // below leftPadding / 2.
                int startIndex = startTime / timePerFrame;
                int endIndex = endTime / timePerFrame;

                float startX = timeScale * (startIndex * timePerFrame) + leftPadding / 2.0f;

                // Two extra slots run past the window. Their frames are requested when missing but
                // never drawn, because only slots up to count - 2 are painted.
                int count = endIndex - startIndex + 2;

                for (int i = 0; i <= count; i++) {
                    // frames are fetched on the gap grid
                    int frameTimestamp = (startIndex + i) * timePerFrame / gap * gap;

                    float left = i * timePerFrame * timeScale + startX;
                    if (left >= leftPadding / 2.0f) {
                        ThumbFrame frame = thumbRetriever.getThumb(frameTimestamp);
                        if (frame != null && frame.bitmap != null) {
                            if (i <= count - 2) {
                                // A frame that would run past the end is cropped to the remaining
                                // width. A frame starting past the end is not drawn.
                                if (left + frame.bitmap.getWidth() < durationWidth) {
                                    canvas.drawBitmap(frame.bitmap, left, trackTop, null);
                                } else if (left < durationWidth ) {
                                    Rect srcRect = new Rect(0, 0, (int)(durationWidth - left), frame.bitmap.getHeight());
                                    Rect dstRect = new Rect((int)left, trackTop, (int) durationWidth, trackTop + frame.bitmap.getHeight());

                                    canvas.drawBitmap(frame.bitmap, srcRect, dstRect, null);
                                }
                            }
                        } else {
                            notifyFetchFrame(frameTimestamp);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Finds the first multiple of timeStep in the window by testing each millisecond. Java's
        // remainder lets negative multiples match too, and a negative result is then raised to 0.
        // Example: a window from -1500 with step 1000 finds -1000, which becomes 0.
        long start = -1;

        for (long i = startTime; i <= endTime; i++) {
            if (i % timeStep == 0) {
                start = i;
                break;
            }
        }

        if (start < 0) {
            start = 0;
        }

        // Covers one screen of steps plus two, and the loop adds ten more. Values below 0 or past
        // duration are skipped.
        int tickCount = (int) (leftPadding / timeScale / timeStep) + 2;

        for (int i = 0; i <= tickCount + 10; i++) {
            long value = start + i * timeStep;

            if (value < 0 || value > duration) {
                continue;
            }


            // Multiples of the level's label step get a dot and a centred time label; the other
            // steps get a dot only.
            if (value % tickConfigs.get(tickConfigIndex).getLabelStep() == 0) {
                float x = value * timeScale + leftPadding / 2.0f;

                markerRect.set(x - majorDotWidth / 2.0f, markerTop, x
                        + majorDotWidth / 2.0f, markerTop + majorDotHeight);
                canvas.drawOval(markerRect, fillPaint);

                String time = formatTime(value);
                float textWidth = labelPaint.measureText(time);

                canvas.drawText(time, x - textWidth / 2, textBaseline, labelPaint);
            } else if (value % timeStep == 0) {
                float x = value * timeScale + leftPadding / 2.0f;
                markerRect.set(x - minorDotWidth / 2.0f, markerTop, x + minorDotWidth
                        / 2.0f, markerTop + minorDotHeight);
                canvas.drawOval(markerRect, fillPaint);
            }
        }

        // Content x range on screen: the screen's left edge maps to currentTime * timeScale and
        // its right edge lies one leftPadding further. Items entirely outside this range are
        // skipped.
        float left = currentTime * timeScale;
        float right = currentTime * timeScale + leftPadding;

        for (SpeedItem item : speedItems) {
            float start_x = item.startTime * timeScale + leftPadding / 2.0f;
            float end_x = item.endTime * timeScale + leftPadding / 2.0f;


            if (start_x > right) {
                continue;
            } else if (end_x < left) {
                continue;
            }

            // Only speeds above 1 use the speed-up colour; a speed of 1 or below uses the
            // slow-down colour.
            boolean speedUp = item.speed > 1;

            speedBarPaint.setColor(speedUp ? speedUpColor : speedDownColor);


            canvas.drawRect(start_x, trackTop, end_x, trackTop + trackHeight, speedBarPaint);

            // Handle bars sit handleWidth inside each end over the middle half of the track,
            // matching the hit centres in pickSpeedItem.
            canvas.drawLine(start_x + handleWidth, trackTop + trackHeight / 4, start_x + handleWidth, trackTop + 3 * trackHeight / 4, speedEdgePaint);
            canvas.drawLine((end_x - handleWidth), trackTop + trackHeight / 4, end_x - handleWidth, trackTop + 3 * trackHeight / 4, speedEdgePaint);

            // Centres the item's label on the part of it that is on screen. Example: screen
            // 1000-2080 and item 1500-3000 give width 580, centred at 1790.
            float drawWidth = Math.min(right, end_x) - Math.max(left, start_x);

            item.mThumb.draw(canvas, Math.max(left, start_x) + drawWidth / 2, thumbTop, thumbTextPaint);
        }


        if (showMiddleCursor) {
            //draw currentTime
            canvas.drawLine(currentTime * timeScale + leftPadding / 2.0f, trackTop - edgeGap, currentTime * timeScale + leftPadding / 2.0f, getHeight() - edgeGap * 3, cursorPaint);
        }

        if (showVolumeIcon) {
            // The icon sits just left of content x leftPadding / 2, the position of time 0, and
            // scrolls with the content. The single-tap test uses the same span.
            float x = leftPadding / 2.0f - volumeBitmap.getWidth() - edgeGap;
            float y = trackTop + trackHeight / 2 - volumeBitmap.getHeight() / 2.0f;
            canvas.drawBitmap(volumeBitmap, x, y, null);
        } else {
            //draw currentTime
            String currentText = timeFormat.format(currentTime);
            float textWidth = currentTimePaint.measureText(currentText);
            // The current-time text is centred on the cursor, with its baseline at the bottom
            // edge.
            canvas.drawText(currentText, currentTime * timeScale + leftPadding / 2.0f - textWidth / 2, getHeight(), currentTimePaint);
        }
    }

    private int touchSlop;
    private ScaleGestureDetector scaleDetector;

    /**
     * The scale detector sees every event first and swallows the rest while a pinch runs. The
     * gesture detector then sees each event before the mode switch. The method always returns true
     * so the whole gesture stream keeps arriving, and any exception is printed and ignored.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            scaleDetector.onTouchEvent(event);

            if (scaleDetector.isInProgress()) {
                return true;
            }

            gestureDetector.onTouchEvent(event);

            int actionId = event.getAction() & MotionEvent.ACTION_MASK;

            switch (actionId) {
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == 2) {
                        // pinch: nothing to do here
                    } else if (touchMode == 1) { //drag move
                        // Raw screen x is used because the view moves under the finger, so
                        // view-local x would shift as it moves.
                        int deltaX = (int) (event.getRawX() - lastTouchX);

                        if (deltaX == 0) {
                            return true;
                        }

                        // The view moves two pixels per pixel of finger travel, so the time
                        // changes at twice the finger's pace.
                        int top = getTop();
                        int left = getLeft() + 2 * deltaX;
                        int right = left + getWidth();
                        int bottom = top + getHeight();

                        // Clamps so the time stays in range: left at most 0 keeps time 0 from
                        // passing the centre, and right at least leftPadding keeps duration from
                        // passing it. Example: width 3080 and leftPadding 1080 allow left from
                        // -2000 to 0.
                        if (left >= 0) {
                            left = 0;
                            right = getWidth();
                        }
                        //view的后边缘不能小于 leftPadding。
                        if (right < leftPadding) {
                            right = leftPadding;
                            left = right - getWidth();

                        }
                        layout(left, top, right, bottom);
                        invalidate();


                        lastTouchX = event.getRawX();
                        lastTouchY = event.getRawY();

                        // Converts the offset back to time. The long cast keeps -left times
                        // duration from overflowing int. Example: left -1000, duration 10000 and
                        // span 2000 give 5000.
                        currentTime = ((long)-left) * duration / (getWidth() - leftPadding);

                        for (OnBarMoveListener listener : barMoveListeners) {
                            listener.onBarMove(getScreenLeftTime(), getScreenRightTime(), currentTime, true);
                        }

                        prefetchFrames();
                    } else if (touchMode == 3) {
                        //speeddrag
                        boolean dragRight = selectedItem.getControl() == SpeedItem.CONTROL_RIGHT;
                        boolean dragLeft = selectedItem.getControl() == SpeedItem.CONTROL_LEFT;

                        int slop;
                        // The right zone is the last two touch slops before leftPadding. Scrolling
                        // goes on while a dragged right edge has room, meaning no neighbour and
                        // the content end still beyond the screen, or a gap left to the neighbour.
                        // It also goes on while a dragged left edge leaves the item longer than
                        // 1800 ms.
                        if (event.getRawX() >= leftPadding - 2 * touchSlop) {
                            // near the right edge: scroll the timeline and move the dragged edge with it
                            if ((dragRight &&
                                    ( (rightDragItem == null && getRight() > leftPadding) ||
                                            (rightDragItem != null && selectedItem.endTime < rightDragItem.startTime)))
                                    || (dragLeft && selectedItem.endTime - selectedItem.startTime > 1800)) {

                                int distance = touchSlop;
                                // Limits the step so the view's right side stops at leftPadding.
                                if (getRight() - distance <= leftPadding) {
                                    distance = getRight() - leftPadding;
                                }

                                int newLeft = getLeft() - distance;
                                int newTop = getTop();
                                int newRight = getRight() - distance;
                                int newBottom = newTop + getHeight();

                                layout(newLeft, newTop, newRight, newBottom);

                                // currentTime follows the scroll, so the cursor stays on the same
                                // content x.
                                currentTime += (int) (distance / timeScale);

                                for (OnBarMoveListener listener : barMoveListeners) {
                                    listener.onBarMove(getScreenLeftTime(), getScreenRightTime(), currentTime, true);
                                }

                                prefetchFrames();
                                // The scrolled pixels are also applied to the dragged edge below.
                                slop = distance;
                            } else {
                                slop = 0;
                            }
                        } else if (event.getRawX() <= 2 * touchSlop) {
                            // near the left edge: scroll the timeline and move the dragged edge with it
                            if ((dragLeft && ((leftDragItem == null && getLeft() < 0) || (leftDragItem != null && selectedItem.startTime > leftDragItem.endTime)))
                                    || (dragRight && (selectedItem.endTime - selectedItem.startTime) > 1800)) {
                                // In the left zone the distance is negative, which moves the view
                                // right, and it is cut to getLeft() so the view's left side stops
                                // at 0. Example: getLeft -10 and touchSlop 24 give distance -10
                                // and a new left of 0.
                                int distance = touchSlop;
                                if (getLeft() + distance >= 0) {
                                    distance = getLeft();
                                } else {
                                    distance = -distance;
                                }
                                int newLeft = getLeft() - distance;
                                int newTop = getTop();
                                int newRight = getRight() - distance;
                                int newBottom = newTop + getHeight();

                                layout(newLeft, newTop, newRight, newBottom);

                                currentTime += (int) (distance / timeScale);

                                for (OnBarMoveListener listener : barMoveListeners) {
                                    listener.onBarMove(getScreenLeftTime(), getScreenRightTime(), currentTime, true);
                                }

                                prefetchFrames();
                                slop = distance;
                            } else {
                                slop = 0;
                            }
                        } else {
                            // Outside both zones the edge moves by the finger's x change since the
                            // last event.
                            slop = (int) (event.getRawX() - lastTouchX);
                        }
                        lastTouchX = event.getRawX();
                        if (slop != 0) {
                            // Converts pixels to milliseconds. minRange is three handle widths,
                            // the shortest length an item may have. Example: handleWidth 36 and
                            // timeScale 0.2 give 540 ms.
                            float distance = slop / timeScale;
                            long minRange = (long) (handleWidth * 3.0f / timeScale);

                            // An edge that would cross a neighbour or an end of the video snaps
                            // onto it instead of moving.
                            if (dragLeft && leftDragItem != null && selectedItem.startTime + distance <= leftDragItem.endTime) { //防止相互覆盖
                                selectedItem.startTime = leftDragItem.endTime;
                            } else if (dragLeft && leftDragItem == null && selectedItem.startTime + distance <= 0) {
                                selectedItem.startTime = 0;
                            } else if (dragRight && rightDragItem != null && selectedItem.endTime + distance >= rightDragItem.startTime) {
                                selectedItem.endTime = rightDragItem.startTime;
                            } else if (dragRight && rightDragItem == null && selectedItem.endTime + distance >= duration) {
                                selectedItem.endTime = duration;
                            } else {
                                if (dragLeft) {
                                    // Stops the left edge minRange short of the end. Example: an
                                    // item 2000-3000 with minRange 540 and a move of 600 gets a
                                    // move of 460, giving start 2460.
                                    if (selectedItem.endTime - selectedItem.startTime - (int) distance < minRange) {
                                        distance = selectedItem.endTime - selectedItem.startTime - minRange;
                                    }
                                    selectedItem.startTime += (int) distance;
                                } else if (dragRight) {
                                    // The long casts keep endTime plus distance from overflowing;
                                    // the right edge stops minRange after the start.
                                    if (((long) selectedItem.endTime + (long) distance) - selectedItem.startTime < minRange) {
                                        distance = selectedItem.startTime + minRange - selectedItem.endTime;
                                    }
                                    selectedItem.endTime += (int) distance;
                                }
                            }

                            invalidate();
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    if (speedChangeListener != null) {
                        speedChangeListener.onTimeLineTouched();
                    }

                    lastTouchX = event.getRawX();
                    lastTouchY = event.getRawY();

                    // Touches above the track start mode 4. On the track, an edge-handle hit
                    // starts an edge drag and anything else scrolls.
                    if (event.getY() < trackTop) {
                        touchMode = 4;
                    } else {
                        if (pickSpeedItem(lastTouchX)) {
                            touchMode = 3;
                        } else {
                            touchMode = 1;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (touchMode == 1) {
                        // Recomputes the final time from where the view came to rest, then reports
                        // the finish.
                        int deltaX = -getLeft();
                        currentTime = ((long)deltaX) * duration / (getWidth() - leftPadding);
                        for (OnBarMoveListener listener : barMoveListeners) {
                            listener.onBarMoveFinish(getScreenLeftTime(), getScreenRightTime(), currentTime);
                        }

                        prefetchFrames();
                    } else if (touchMode == 3) {
                        if (speedChangeListener != null) {
                            // Sends one update per edge drag, when the finger lifts rather than on
                            // every move.
                            speedChangeListener.onSpeedItemUpdate(selectedItem);
                        }
                    } else if (touchMode == 4) {
                        gestureDetector.onTouchEvent(event);
                    }
                    // Clearing these after every gesture is required, because pickSpeedItem only
                    // replaces a neighbour when the new one is closer than the one already held.
                    selectedItem = null;
                    leftDragItem = null;
                    rightDragItem = null;

                    touchMode = 0;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (speedChangeListener != null) {
                        speedChangeListener.onTimeLineTouched();
                    }
                    // Stays in mode 2 until the last finger lifts, so moves after a pinch do not
                    // scroll.
                    touchMode = 2;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public void setVolumeClickListener(OnVolumeClickListener listener) {
        volumeClickListener = listener;
    }

    /**
     * The index must be 0 to 3, the keys built by initTickConfigs.
     */
    public void setTickConfig(int index) {
        tickConfigIndex = index;
    }

    public int getTickConfigIndex() {
        return tickConfigIndex;
    }

    public TimelineModel getCurTimeTickConfig() {
        return tickConfigs.get(getTickConfigIndex());
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getDuration() {
        return duration;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    /**
     * Time at the screen's left edge, half a screen before currentTime; it goes negative near the
     * start. Example: currentTime 1000 with a 5400 ms screen gives -1700. The result is also kept
     * in screenLeftTime.
     */
    public long getScreenLeftTime() {
        screenLeftTime = getCurrentTime() - (long)(leftPadding / 2.0f / timeScale);

        return screenLeftTime;
    }

    public long getScreenRightTime() {
        screenRightTime = getCurrentTime() + (long)(leftPadding / 2.0f / timeScale);

        return screenRightTime;
    }

    /**
     * One screen's width in milliseconds at the current zoom.
     */
    public long getScreenWidthTime() {
        return (long) (leftPadding / timeScale);
    }

    /**
     * Must run before the view draws. It builds the zoom levels from duration, applies level 2
     * and, if a frame width is already known, sets the frame step. setFrameWidth also sets the
     * frame step once the levels exist, so the two calls may come in either order.
     */
    public void setDurationAndTime(int duration, int currentTime) {
        this.duration = duration;
        this.currentTime = currentTime;

        initTickConfigs();
        applyTickConfig();

        if (frameWidth > 0) {
            // Uses level 0's unit duration, so the step is the same at every zoom and each gap
            // used for frame timestamps is a multiple of it.
            frameTimeStep = (int)( (frameWidth) * tickConfigs.get(0).getUnitDuration() * 1.0f / leftPadding);
        }

        initialized = true;
    }

    /**
     * Recomputes the frame step only once the levels exist; before that, setDurationAndTime does
     * it.
     */
    public void setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;

        if (tickConfigs.size() > 0) {
            frameTimeStep = (int)( (frameWidth) * tickConfigs.get(0).getUnitDuration() * 1.0f / leftPadding);
        }
    }

    public void setThumbRetriever(ThumbRetriever retriever) {
        this.thumbRetriever = retriever;
    }

    public void setMiddleCursorVisible(boolean visible) {
        this.showMiddleCursor = visible;

        invalidate();
    }

    /**
     * Playback animator started by setCurrentTimeSmoothly. setCurrentTime and cancelAnimation stop
     * it.
     */
    private ValueAnimator timeAnimator;

    public void cancelAnimation() {
        if (timeAnimator != null && timeAnimator.isRunning()) {
            timeAnimator.cancel();
        }
    }

    /**
     * Recomputes timeScale from the current width before giving the view its starting window.
     */
    public void setAudioItemView(AudioItemView view) {
        audioItemView = view;
        timeScale = (float)(getWidth() - leftPadding) / (float)duration;

        audioItemView.initLocation(getScreenLeftTime(), getScreenRightTime(), currentTime, timeScale);
    }


    /**
     * Moves by time milliseconds using the existing timeScale. It skips the listener that is the
     * given view, so the caller is not told of its own scroll. The new time is not clamped.
     */
    public void scrollByTime(AudioItemView audioItemView, int time) {
        currentTime += time;

        int newLeft = (int)(0 - currentTime * timeScale);
        int newTop = getTop();
        int newRight = getWidth() - (int) (currentTime * timeScale);
        int newBottom = newTop + getHeight();

        layout(newLeft, newTop, newRight, newBottom);

        for (OnBarMoveListener listener : barMoveListeners) {
            if (audioItemView != listener) {
                listener.onBarMove(getScreenLeftTime(), getScreenRightTime(), currentTime, false);
            }
        }

        invalidate();
        prefetchFrames();
    }

    /**
     * Plays from targetTime to the end at real-time speed: the animation lasts duration -
     * targetTime ms and moves that many timeline milliseconds linearly. Example: target 4000 in a
     * 10000 ms video runs for 6000 ms. A target below 0, or at or past duration, only cancels the
     * running animation.
     */
    public void setCurrentTimeSmoothly(long targetTime) {
        if (timeAnimator != null && timeAnimator.isRunning()) {
            timeAnimator.cancel();
        }

        if (targetTime <0 || targetTime >= duration) {
            return;
        }

        timeAnimator = ValueAnimator.ofObject(
                new TypeEvaluator<Integer>() {
                    @Override
                    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
                        return (int) (startValue + (endValue - startValue) * fraction);
                    }
                },
                (int) targetTime, duration);
        timeAnimator.setDuration(duration - targetTime);
        timeAnimator.setInterpolator(new LinearInterpolator());
        timeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // On each frame the view is re-centred, redrawn and prefetched, and move listeners
                // get userTouched false.
                currentTime = (int) animation.getAnimatedValue();
                relayoutAndNotify();

                invalidate();

                prefetchFrames();
            }
        });
        timeAnimator.start();
    }

    public void setNotifyFetchFrameListener(OnNotifyFetchFrameListener listener) {
        this.fetchFrameListener = listener;
    }

    private OnNotifyFetchFrameListener fetchFrameListener;

    /**
     * fetchFrame asks for one missing frame. preFetchFrame gets a range and its grid step, with
     * both ends on that grid.
     */
    public interface OnNotifyFetchFrameListener {
        void fetchFrame(int time);
        void preFetchFrame(int start, int end, int gap);
    }

    /**
     * Example: frameWidth 120 and timeScale 0.2 give 600 ms.
     */
    public int getTimePerFrame() {
        return (int) (frameWidth / timeScale);
    }

    /**
     * Returns null when there are no items. Otherwise it returns a list covering 0 to duration,
     * with speed 1.0 items filling every gap before, between and after the user's items, which are
     * included as the same objects. Example: duration 10000 with items 2000-4000 and 6000-7000
     * gives 0-2000, 2000-4000, 4000-6000, 6000-7000 and 7000-10000.
     */
    public List<SpeedItem> getSpeedItems() {
        if (speedItems.size() == 0) {
            return null;
        }

        List<SpeedItem> allItems = new ArrayList<>();

        for (int i = 0; i < speedItems.size(); i++) {
            SpeedItem item = speedItems.get(i);

            if (i == 0) {
                if (item.startTime != 0) {
                    allItems.add(new SpeedItem(0, item.startTime, 1.0f));
                }
                allItems.add(item);
            } else {
                SpeedItem lastItem = speedItems.get(i - 1);
                if (lastItem.endTime != item.startTime) {
                    allItems.add(new SpeedItem(lastItem.endTime, item.startTime, 1.0f));
                }
                allItems.add(item);
            }

            if (i == speedItems.size() -1) {
                if (item.endTime < duration) {
                    allItems.add(new SpeedItem(item.endTime, duration, 1.0f));
                }
            }
        }

        return allItems;
    }

    public interface OnVolumeClickListener {
        void onVolumeClicked();
    }
}
