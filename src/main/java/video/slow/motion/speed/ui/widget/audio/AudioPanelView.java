/*
 * Hosts a vertical stack of up to six audio item rows above a timeline, keeps at most one item
 * activated, and reports activation, moves and time changes to a single listener. addItem builds
 * each AudioItemView, wires it to the timeline as a bar move and scale listener, and links it back
 * to this panel. Item views then call onItemSelected, onItemDeselected and the notify methods.
 * Taps on the panel, on the scroll view, or below the timeline's top deactivate every item and
 * hide the menu group. While items exist, a vertical indicator line is drawn and the timeline's
 * middle cursor is hidden.
 */
package video.slow.motion.speed.ui.widget.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.DimenUtils;

import video.slow.motion.speed.ui.widget.VerticalScrollView;
import video.slow.motion.speed.ui.widget.timline.TimelineView;

public class AudioPanelView extends LinearLayout implements View.OnClickListener, VerticalScrollView.OnTapListener {

    private VerticalScrollView scrollView;
    private LinearLayout audioContainer;
    private TimelineView timelineView;

    /**
     * Inset in pixels derived from 4dp; the indicator line stops six insets (24dp) above the
     * bottom edge.
     */
    private int strokeInset;
    private Paint linePaint;

    private GestureDetector gestureDetector;
    /**
     * Status bar height in pixels; half of it is used as the indicator line's x position.
     */
    private int indicatorOffset;
    /**
     * Set by addItem, removeAudioItem and setDrawIndicator, and read only in dispatchDraw.
     */
    private boolean drawIndicator;
    private OnAudioItemActivatedListener itemListener;
    /**
     * Supplied from outside through setAudioMenuGroup; it must be set before any select, deselect,
     * add, remove or tap, because those change its visibility without a null check.
     */
    private Group menuGroup;

    public AudioPanelView(@NonNull Context context) {
        super(context);
        initView();
    }

    public AudioPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AudioPanelView(@NonNull Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setWillNotDraw(false);
        setOrientation(VERTICAL);
        strokeInset = DimenUtils.dp(getContext(), 4);
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(8f);
        linePaint.setAntiAlias(true);
        indicatorOffset = DimenUtils.getStatusBarHeight(getContext());
        setOnClickListener(this);
        gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
        // Attaches the layout's children directly to this panel; their references are looked up in
        // onFinishInflate.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_audio_panel, this, true);
    }

    /**
     * Creates one row 32dp high, with a 6dp gap above every row except the first, and cross-links
     * it with the timeline so that bar moves and scaling reach it and it can report back to this
     * panel.
     */
    private AudioItemView addAudioItemView() {
        AudioItemView itemView = new AudioItemView(getContext());
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp(getContext(), 32));
        if (audioContainer.getChildCount() > 0) {
            layoutParams.topMargin = DimenUtils.dp(getContext(), 6);
        }
        itemView.setLayoutParams(layoutParams);
        itemView.setFocusable(true);
        audioContainer.addView(itemView);
        timelineView.addOnBarMoveListener(itemView);
        timelineView.addOnBarScaledListener(itemView);
        itemView.setTimelineView(timelineView);
        itemView.setTimeLinePanel(this);
        timelineView.setAudioItemView(itemView);
        return itemView;
    }

    /**
     * Caps the panel at six rows; addItem does not check this itself, so the cap holds only when
     * callers ask first.
     */
    public boolean canAddItem() {
        return audioContainer.getChildCount() < 6;
    }

    public interface OnAudioItemActivatedListener {
        void onAudioItemActivated(AudioItem item);
        void onAudioItemMoved(AudioItem item);
        void onAudioTimeChanged(AudioItem item);
    }

    /**
     * Clears the activated flag on each activated item, redraws only those rows, then hides the
     * menu group; the listener is not told.
     */
    private void deactivateAllItems() {
        for (int i = 0; i < audioContainer.getChildCount(); i++) {
            AudioItemView itemView = (AudioItemView) audioContainer.getChildAt(i);
            AudioItem audioItem = itemView.getAudioItem();
            if (audioItem != null && audioItem.isActivated()) {
                audioItem.setActivated(false);
                itemView.invalidate();
            }
        }
        menuGroup.setVisibility(INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        deactivateAllItems();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        scrollView = findViewById(R.id.audioScrollView);
        audioContainer = findViewById(R.id.audioContainerView);
        timelineView = findViewById(R.id.timelineView);
        timelineView.setTimelinePanel(this);
        scrollView.setOnTapListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Removes only the first row whose item is this same instance, compared by identity rather
     * than equals.
     */
    public void removeAudioItem(AudioItem item) {
        if (audioContainer.getChildCount() > 0) {
            for (int i = 0; i < audioContainer.getChildCount(); i++) {
                AudioItemView itemView = (AudioItemView) audioContainer.getChildAt(i);
                if (itemView.getAudioItem() == item) {
                    audioContainer.removeView(itemView);
                    break;
                }
            }
        }
        if (item.isActivated()) {
            menuGroup.setVisibility(INVISIBLE);
        }
        // The listener receives null here even when the removed item was not the activated one.
        if (itemListener != null) {
            itemListener.onAudioItemActivated(null);
        }
        // With rows left, the indicator stays on and the timeline is laid out again; with none
        // left, the timeline's middle cursor is shown again.
        if (audioContainer.getChildCount() > 0) {
            drawIndicator = true;
            timelineView.requestLayout();
        } else {
            drawIndicator = false;
            timelineView.setMiddleCursorVisible(true);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Finds the row holding this exact instance and has it refresh from the item; it does nothing
     * if no row holds it.
     */
    public void refreshItem(AudioItem item) {
        if (audioContainer.getChildCount() > 0) {
            for (int i = 0; i < audioContainer.getChildCount(); i++) {
                AudioItemView itemView = (AudioItemView) audioContainer.getChildAt(i);
                if (itemView.getAudioItem() == item) {
                    itemView.refresh(item);
                    return;
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (drawIndicator) {
            // Example: a 72px status bar and a 12px strokeInset on a 3x screen give a line at x =
            // 36 from y = 0 to getHeight() - 72.
            canvas.drawLine(indicatorOffset / 2f, 0, indicatorOffset / 2f,
                    getHeight() - strokeInset * 3 * 2, linePaint);
        }
    }

    @Override
    public void onTap() {
        deactivateAllItems();
    }

    public boolean hasItems() {
        return audioContainer.getChildCount() > 0;
    }

    public TimelineView getTimelineView() {
        return timelineView;
    }


    /**
     * A confirmed single tap, meaning one that is not the first tap of a double tap, deactivates
     * all items.
     */
    class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            deactivateAllItems();
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only touches below the timeline's top edge are fed to the gesture detector, so taps
        // above it do not clear the selection through this path.
        if (event.getY() > timelineView.getTop()) {
            gestureDetector.onTouchEvent(event);
        }
        // The intercept decision is left to the default behaviour; the detector only watches the
        // event stream.
        return super.onInterceptTouchEvent(event);
    }

    public void setAudioItemActivatedListener(OnAudioItemActivatedListener listener) {
        this.itemListener = listener;
    }

    public void setAudioMenuGroup(Group menuGroup) {
        this.menuGroup = menuGroup;
    }

    /**
     * Hides the menu and tells the listener that nothing is active; neither argument is used.
     */
    public void onItemDeselected(AudioItemView itemView, AudioItem audioItem) {
        menuGroup.setVisibility(INVISIBLE);
        if (itemListener != null) {
            itemListener.onAudioItemActivated(null);
        }

    }


    /**
     * Deactivates the first other activated row it finds and stops there, relying on at most one
     * item being active at a time.
     */
    public void onItemSelected(AudioItemView itemView, AudioItem audioItem) {
        for (int i = 0; i < audioContainer.getChildCount(); i++) {
            AudioItemView v = (AudioItemView) audioContainer.getChildAt(i);
            if (v != itemView) {
                AudioItem item = v.getAudioItem();
                if (item != null && item.isActivated()) {
                    item.setActivated(false);
                    v.invalidate();
                    break;
                }
            }
        }

        menuGroup.setVisibility(VISIBLE);
        if (itemListener != null) {
            itemListener.onAudioItemActivated(audioItem);
        }
    }

    public void setDrawIndicator(boolean drawIndicator) {
        this.drawIndicator = drawIndicator;
        invalidate();
    }

    /**
     * Deactivates the currently active row and appends a new row already activated with this item.
     * It then hides the timeline cursor, shows the menu, scrolls to the bottom and reports the
     * item as activated.
     */
    public void addItem(AudioItem item) {
        if (audioContainer.getChildCount() > 0) {
            for (int i = 0; i < audioContainer.getChildCount(); i++) {
                AudioItemView itemView = (AudioItemView) audioContainer.getChildAt(i);
                AudioItem audioItem = itemView.getAudioItem();
                if (audioItem != null && audioItem.isActivated()) {
                    audioItem.setActivated(false);
                    itemView.invalidate();
                    break;
                }
            }
        }

        AudioItemView itemView = addAudioItemView();
        item.setActivated(true);
        itemView.setAudioItem(item);
        itemView.invalidate();
        drawIndicator = true;
        timelineView.setMiddleCursorVisible(false);
        timelineView.requestLayout();

        menuGroup.setVisibility(VISIBLE);
        invalidate();
        // Posted so that the scroll runs after the new row has been laid out; scrolling right away
        // would use the old content height.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
        if (itemListener != null) {
            itemListener.onAudioItemActivated(item);
        }
    }

    /**
     * Forwards item view events to the listener; nothing happens when no listener is set.
     */
    public void notifyAudioItemMoved(AudioItem item) {
        if (itemListener != null) {
            itemListener.onAudioItemMoved(item);
        }
    }

    public void notifyAudioTimeChanged(AudioItem item) {
        if (itemListener != null) {
            itemListener.onAudioTimeChanged(item);
        }
    }

}
