/*
 * Stacks one timeline and a set of audio slot rows vertically, picking them out from its children
 * after inflation and linking each slot to the timeline in both directions. Each slot holds at
 * most one audio item: adding fills the first empty slot, and removing empties and hides the slot
 * that holds the item. Selection lives on the items. Adding or activating one deselects the
 * others, and a tap below the timeline's top or a click on the panel deselects all of them. While
 * any slot is used, the panel draws its own centered indicator line and hides the timeline's
 * middle cursor. The externally set menu group and listener follow these changes.
 */
package video.slow.motion.speed.ui.widget.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import java.util.ArrayList;
import java.util.List;

import unnamed.DisplayUtils;

import video.slow.motion.speed.ui.widget.timline.TimelineView;

public class TimeLinePanel extends LinearLayout implements View.OnClickListener {

    private int padding;
    private Paint linePaint;
    /**
     * Holds the full screen width rather than the panel's own width, so the indicator drawn at
     * half of it sits at the screen's center.
     */
    private int indicatorWidth;
    /**
     * Set when at least one slot holds an item, and read by dispatchDraw.
     */
    private boolean drawIndicator;
    private List<AudioTimelineView> audioTimelineViews;
    private Group audioMenuGroup;
    private OnAudioItemActivatedListener activationListener;
    private TimelineView timelineView;
    private GestureDetector gestureDetector;

    /**
     * Its return value is ignored, because onInterceptTouchEvent discards what the detector
     * reports.
     */
    class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override public boolean onSingleTapConfirmed(MotionEvent e) {
            clearSelection();
            return false;
        }
    }

    public TimeLinePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Redraws only the rows whose item was selected, and hides the menu without notifying the
     * activation listener.
     */
    private void clearSelection() {
        for (AudioTimelineView view : audioTimelineViews) {
            AudioItem item = view.getAudioItem();
            if (item != null && item.isSelected()) {
                item.setSelected(false);
                view.invalidate();
            }
        }
        audioMenuGroup.setVisibility(INVISIBLE);
    }

    private void initView() {
        setWillNotDraw(false);
        setOrientation(VERTICAL);
        // Used as the indicator's top inset and, tripled, as its bottom inset.
        padding = DisplayUtils.dpToPx(getContext(), 4.0f);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#3E80FF"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(8);
        linePaint.setAntiAlias(true);
        indicatorWidth = DisplayUtils.getScreenWidth(getContext());
        setOnClickListener(this);
        // Receives events only through onInterceptTouchEvent.
        gestureDetector=new GestureDetector(getContext(),new SingleTapListener());
    }

    public boolean hasAudioItem() {
        for (AudioTimelineView view : audioTimelineViews) {
            if (view.getAudioItem() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Deselects every other selected item but leaves the given item's own flag untouched, then
     * shows the menu and notifies the listener.
     */
    public void activateAudioItem(AudioItem item) {
        for (AudioTimelineView view : audioTimelineViews) {
            AudioItem oldItem = view.getAudioItem();
            if (oldItem != null && oldItem != item && oldItem.isSelected()) {
                oldItem.setSelected(false);
                view.invalidate();
            }
        }
        audioMenuGroup.setVisibility(VISIBLE);
        if (activationListener != null) {
            activationListener.onAudioItemActivated(item);
        }
    }

    public void setPlaybackPosition(long positionMs, boolean isPlaying) {
        for (AudioTimelineView view : audioTimelineViews) {
            view.syncPlayback(positionMs, isPlaying);
        }
    }

    @Override protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawIndicator) {
            // For example, a 1080px screen with a 12px padding draws at x=540, from y=12 down to
            // the height minus 36.
            canvas.drawLine(indicatorWidth / 2f, padding, indicatorWidth / 2f,
                getHeight() - 3 * padding, linePaint);
        }
    }

    public List<AudioItem> getAudioItems() {
        List<AudioItem> audioItems = new ArrayList<>();
        for (AudioTimelineView view : audioTimelineViews) {
            AudioItem audioItem = view.getAudioItem();
            if (audioItem != null) {
                audioItems.add(audioItem);
            }
        }
        return audioItems;
    }

    public boolean hasFreeSlot() {
        for (AudioTimelineView view : audioTimelineViews) {
            if (view.getAudioItem() == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches by identity. The used-slot check runs after the slot is cleared in the same pass, so
     * the removed item does not count. The menu hides only if the removed item was selected, while
     * the listener is always told null.
     */
    public void removeAudioItem(AudioItem audioItem) {
        boolean hasUsedSlot = false;
        for (AudioTimelineView view : audioTimelineViews) {
            if (view.getAudioItem() == audioItem) {
                view.setAudioItem(null);
                view.setVisibility(INVISIBLE);
            }
            if (!hasUsedSlot && view.getAudioItem() != null) {
                hasUsedSlot = true;
            }
        }
        if (audioItem.isSelected()) {
            audioMenuGroup.setVisibility(INVISIBLE);
        }
        if (activationListener != null) {
            activationListener.onAudioItemActivated(null);
        }
        // The indicator line and the timeline's middle cursor are shown alternately. Removing the
        // last item brings the cursor back.
        if (hasUsedSlot) {
            drawIndicator = true;
            timelineView.setMiddleCursorVisible(false);
        } else {
            drawIndicator = false;
            timelineView.setMiddleCursorVisible(true);
        }
        invalidate();
    }

    /**
     * The first pass deselects the other items. The second pass puts the item in the first empty
     * slot, in child order, and selects it. With no free slot, the item is not placed and nobody
     * is notified, though the deselection still happened, so check hasFreeSlot first.
     */
    public void addAudioItem(AudioItem audioItem) {
        for (AudioTimelineView view : audioTimelineViews) {
            AudioItem oldItem = view.getAudioItem();
            if (oldItem != null && oldItem != audioItem && oldItem.isSelected()) {
                oldItem.setSelected(false);
                view.invalidate();
            }
        }
        for (AudioTimelineView view : audioTimelineViews) {
            if (view.getAudioItem() != null) {
                continue;
            }
            audioItem.setSelected(true);
            view.setAudioItem(audioItem);
            view.setVisibility(VISIBLE);
            drawIndicator = true;
            timelineView.setMiddleCursorVisible(false);
            audioMenuGroup.setVisibility(VISIBLE);
            invalidate();
            if (activationListener != null) {
                activationListener.onAudioItemActivated(audioItem);
            }
            break;
        }
    }

    /**
     * Reloads only the first slot holding this exact instance. An item not in any slot is ignored.
     */
    public void updateAudioItem(AudioItem audioItem) {
        for (AudioTimelineView view : audioTimelineViews) {
            if (view.getAudioItem() == audioItem) {
                view.loadAudio(audioItem);
                return;
            }
        }
    }

    /**
     * Hides the menu and tells the listener null, but leaves every item's selected flag as it is.
     */
    public void hideAudioMenu(AudioItem audioItem) {
        audioMenuGroup.setVisibility(INVISIBLE);
        if (activationListener != null) {
            activationListener.onAudioItemActivated(null);
        }
    }

    @Override public void onClick(View v) {
        clearSelection();
    }

    /**
     * Child order sets the order of the slots. If several TimelineView children exist, the last
     * one wins. A TimelineView child is required, because the wiring loop and the final call
     * dereference it.
     */
    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        audioTimelineViews = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TimelineView) {
                timelineView = (TimelineView) getChildAt(i);
            } else if (getChildAt(i) instanceof AudioTimelineView) {
                audioTimelineViews.add((AudioTimelineView) getChildAt(i));
            }
        }
        for (AudioTimelineView view : audioTimelineViews) {
            timelineView.addScrollListener(view);
            timelineView.addScaleListener(view);
            timelineView.setAudioTimelineView(view);
            view.setTimelineView(timelineView);
            view.setTimeLinePanel(this);
        }
        timelineView.setTimelinePanel(this);
    }

    /**
     * Returns the default result, so touches still reach the children. The detector only watches
     * for taps below the timeline's top.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getY() > timelineView.getTop()) {// touch is below the top of the timeline
            gestureDetector.onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        String msg = "onSizeChanged width: " + getWidth();
    }

    public interface OnAudioItemActivatedListener {
        void onAudioItemActivated(AudioItem audioItem);
    }

    public void setAudioItemActivatedListener(OnAudioItemActivatedListener listener) {
        this.activationListener = listener;
    }

    public void setAudioMenuGroup(Group audioMenuGroup) {
        this.audioMenuGroup = audioMenuGroup;
    }

    /**
     * Triggers a redraw so the change shows at once.
     */
    public void setDrawIndicator(boolean drawIndicator) {
        this.drawIndicator = drawIndicator;
        invalidate();
    }
}
