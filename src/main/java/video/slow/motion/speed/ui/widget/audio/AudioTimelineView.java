/*
 * Draws one audio clip as a colored bar on a horizontally scrolling timeline, lets the user trim
 * its start and end by dragging handles, and keeps an audio player in step with the video
 * position. The view is as wide as the timeline duration times the scale plus edgePadding. It
 * follows the timeline's scroll by laying itself out at a negative left offset. Milliseconds map
 * to x as time * scale + edgePadding / 2, and drawing, hit testing and dragging all share that
 * mapping. setTimelineView must be called before any scroll, scale or drag callback, and
 * setTimeLinePanel before a tap inside the bar, because those paths use them without null checks.
 */
package video.slow.motion.speed.ui.widget.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.io.File;
import java.util.List;

import slowmotion.speedup.slowdown.fastmotion.R;

import unnamed.AudioAttributesConfig;
import unnamed.AudioPlayer;
import unnamed.DefaultDataSourceFactory;
import unnamed.MediaItem;
import unnamed.MediaSource;
import unnamed.PlaybackEvents;
import unnamed.ViewUtils;

import video.slow.motion.speed.ui.widget.timline.TimelineView;
import video.slow.motion.speed.ui.widget.trim.TrimHandle;

/**
 * Acts as a timeline listener, turning seek, drag and zoom callbacks into its own horizontal
 * position and width.
 */
public class AudioTimelineView extends View implements TimelineView.OnSeekListener, TimelineView.OnDragListener {
    private int touchSlop;
    private int edgePadding;
    private TimelineView timelineView;
    private GestureDetector gestureDetector;
    private TrimHandle startHandle;
    private TrimHandle endHandle;
    private float handleWidth;
    private TrimHandle activeHandle;
    /**
     * X in this view's coordinates of the timeline's current position, which the negative layout
     * offset puts at the parent's left edge; a start or end handle dragged near it makes the
     * timeline scroll left.
     */
    private float scrollOffset;
    /**
     * X worked out from the durationMs the timeline reports; a handle dragged right close to it
     * makes the timeline scroll right.
     */
    private float rightBound;
    private AudioItem audioItem;
    /**
     * Pixels per millisecond, set only in onScaleChanged; until then every time maps to
     * edgePadding / 2.
     */
    private float scale;
    private final Paint markerPaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint fillPaint = new Paint();
    private final TextPaint textPaint = new TextPaint();
    private float textPadding;
    private final Rect textBounds = new Rect();
    private RectF clipRect;
    private TimeLinePanel timeLinePanel;
    private final Paint highlightPaint = new Paint();
    /**
     * One player per audio item: setAudioItem builds it, and releases it when the item is replaced
     * or cleared.
     */
    private AudioPlayer player;


    public AudioTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }


    private void initView(AttributeSet attrs) {
        // Besides its usual meaning, touchSlop is also the step in pixels for each auto-scroll
        // while a handle is dragged.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        edgePadding = ViewUtils.getEdgePadding(getContext());
        // The factory returns the handles in order, with index 0 used as the start handle and
        // index 1 as the end handle.
        List<TrimHandle> trimHandles = TrimHandle.createHandles(
                getResources(),
                ViewUtils.dpToPx(getContext(), 32),
                R.drawable.ic_drag_white,
                R.drawable.ic_drag_white);
        startHandle = trimHandles.get(0);
        endHandle = trimHandles.get(1);
        edgePadding = ViewUtils.getEdgePadding(getContext());

        // Despite its name, this is the thickness of the loop markers and the top and bottom bars
        // in onDraw, not the width of the handle bitmaps.
        handleWidth = ViewUtils.dpToPx(getContext(), 2);
        textPadding = ViewUtils.dpToPx(getContext(), 12);

        clipRect = new RectF();
        markerPaint.setColor(Color.parseColor("#e6ffffff"));
        markerPaint.setStyle(Paint.Style.FILL);

        highlightPaint.setColor(Color.RED);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeWidth(8f);

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#FF6200EE"));

        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(ViewUtils.dpToPx(getContext(), 4));
        borderPaint.setStrokeCap(Paint.Cap.ROUND);


        textPaint.setAntiAlias(true);
        textPaint.setTextSize(ViewUtils.dpToPx(getContext(), 10));
        textPaint.setColor(Color.WHITE);
        // Taps are detected separately from drags; onTouchEvent passes every event here before its
        // own handling.
        gestureDetector = new GestureDetector(getContext(), new SingleTapListener());
    }


    @Override
    public void onSeekPosition(long positionMs, long durationMs, long endPos, boolean start) {
        // edgePadding / 2 is integer division here, so an odd padding rounds down. Example:
        // position 2000 ms, scale 0.1, edgePadding 40 gives startX 220, so the view spans -220 to
        // -220 + right.
        int startX = (int) (positionMs * scale + edgePadding / 2);
        rightBound = durationMs * scale + edgePadding / 2f;
        scrollOffset = positionMs * scale + edgePadding / 2f;

        // Width uses the full timeline duration rather than durationMs, so the view stays the size
        // of the whole timeline and only its left edge moves.
        int right = (int) (scale * timelineView.getDuration()) + edgePadding;
        layout(-startX, getTop(), -startX + right, getTop() + getHeight());
    }

    /**
     * Only the item's source path is used; the item stays whatever setAudioItem stored, and
     * nothing loads until a player exists.
     */
    public void loadAudio(AudioItem item) {
        if (player != null) {
            Uri uri = Uri.fromFile(new File(item.getSource().getPath()));
            MediaSource audioSource =  new MediaSource.Factory(new DefaultDataSourceFactory(getContext())).createMediaSource(new MediaItem.Builder().setUri(uri).build());
            player.setMediaSource(audioSource);
            player.prepare();
        }
        invalidate();
    }

    @Override
    public void onDragPosition(long positionMs, long durationMs, long endPos) {
        // Same placement math as onSeekPosition, so dragging and seeking leave the view in the
        // same spot for the same position.
        int startX = (int) (positionMs * scale + edgePadding / 2);
        rightBound = durationMs * scale + edgePadding / 2f;
        scrollOffset = positionMs * scale + edgePadding / 2f;

        int right = (int) (scale * timelineView.getDuration()) + edgePadding;
        layout(-startX, getTop(), -startX + right, getTop() + getHeight());
    }

    public AudioItem getAudioItem() {
        return audioItem;
    }

    @Override
    public void onTimelineIdle(long positionMs, long durationMs, long endPos) {

    }

    @Override
    public void onScaleChanged(long positionMs, long durationMs, long endPos, float scale) {
        // Layout params change only when the width differs, so an unchanged zoom requests no new
        // layout. Example: duration 10000 ms, scale 0.05, edgePadding 40 gives width 540.
        this.scale = scale;
        rightBound = durationMs * scale + edgePadding / 2f;
        scrollOffset = positionMs * scale + edgePadding / 2f;

        int width = (int) (scale * timelineView.getDuration()) + edgePadding;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams.width != width) {
            layoutParams.width = width;
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Changes made by the user pause the audio and return without seeking. During playback the
     * audio pauses outside [start, end] and, when inside and paused, seeks to the loop offset and
     * plays.
     */
    public void syncPlayback(long playbackPositionMs, boolean fromUser) {
        if (player == null) return;
        if (fromUser) {
            if (player.isPlaying()) {
                player.pause();
            }
            return;
        }
        if (audioItem != null) {
            if (playbackPositionMs < audioItem.getStartTime() || playbackPositionMs > audioItem.getEndTime()) {
                // Dừng audio ngoài vùng active
                if (player.isPlaying()) {
                    player.pause();
                }
            } else {
                // Đang trong vùng active → sync bình thường
                if (!player.isPlaying() && audioItem.getSource().getLength() > 0) {
                    // The length check avoids a modulo by zero until the player reports the
                    // duration. Example: start 1000, length 3000, position 7500 gives 6500 % 3000
                    // = 500 ms into the file.
                    long offset = (playbackPositionMs - audioItem.getStartTime())
                            % audioItem.getSource().getLength();
                    // The item's track is selected before seeking, so the offset applies to that
                    // track.
                    player.selectTrack(audioItem.getTrackIndex());
                    player.seekTo(offset);
                    player.play();
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clipRect.setEmpty();
        if (audioItem != null) {
            // The bar runs from the start time to the end time of the item, mapped to x with the
            // shared formula.
            float rectLeft = audioItem.getStartTime() * scale + edgePadding / 2f;
            float rectRight = audioItem.getEndTime() * scale + edgePadding / 2f;
            canvas.drawRect(rectLeft, 0, rectRight, getHeight(), fillPaint);
            if (audioItem.isSelected()) {
                // a marker wherever the audio starts over inside the item
                for (int i = 1; audioItem.getSource().getLength() > 0
                        && audioItem.getStartTime() + audioItem.getSource().getLength() * (long) i < audioItem.getEndTime(); i++) {
                    // Example: start 0, length 4000, end 10000 draws markers at 4000 and 8000; a
                    // marker exactly at the end time is skipped because the test is strict.
                    float markerStart = (audioItem.getStartTime() + audioItem.getSource().getLength() * (long) i) * scale + edgePadding / 2f;
                    canvas.drawRect(markerStart, 0, markerStart + handleWidth, getHeight(), markerPaint);
                }

                // Thin bars along the top and bottom edges outline the selected item.
                canvas.drawRect(rectLeft, 0, rectRight, handleWidth, markerPaint);
                canvas.drawRect(rectLeft, getHeight() - handleWidth, rectRight, getHeight(), markerPaint);

                // The handle bitmaps sit outside the bar: the first ends at rectLeft and the
                // second begins at rectRight.
                canvas.drawBitmap(startHandle.getBitmap(), rectLeft - startHandle.getBitmap().getWidth(), 0, null);
                canvas.drawBitmap(startHandle.getBitmap(), rectRight, 0, null);
            }
            String audioName = audioItem.getSource().getTitle();
            if (!TextUtils.isEmpty(audioName)) {
                textPaint.getTextBounds(audioName, 0, audioName.length(), textBounds);
                // Ascent is negative, so subtracting half of descent + ascent centers the glyphs
                // vertically on the view's midline.
                float textY = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(
                        audioName,
                        rectLeft + textPadding,
                        textY,
                        textPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Each handle is given the new width; the null checks cover a size change that arrives
        // before the handles exist.
        if (startHandle != null) {
            startHandle.setViewWidth(w);
        }
        if (endHandle != null) {
            endHandle.setViewWidth(w);
        }
        String sizeLog = "onSizeChanged width: " + getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no item, returning false lets the whole gesture pass to views underneath.
        if (audioItem == null) return false;
        boolean consumed = gestureDetector.onTouchEvent(ev);
        final float xCoordinate = ev.getX();
        String coordinateLog = "onTouchEvent coordinate: " + xCoordinate;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Handle x is rebuilt from the item's times on every down, so zoom or scroll
                // changes made since the last gesture are picked up.
                startHandle.setX(audioItem.getStartTime() * scale + edgePadding / 2f);
                endHandle.setX(audioItem.getEndTime() * scale + edgePadding / 2f);
                String downStartLog = " SeekMode ACTION_DOWN startPos: " + startHandle.getX();
                String downEndLog = " SeekMode ACTION_DOWN endPos: " + endHandle.getX();
                // The start handle is tested first, so it wins where both hit areas overlap. A
                // down inside the bar returns true to keep receiving the gesture for tap
                // detection, and a down elsewhere returns false.
                if (startHandle.hitTest(xCoordinate)) {
                    this.activeHandle = startHandle;
                    activeHandle.setDownX(xCoordinate);
                    return true;
                } else if (endHandle.hitTest(xCoordinate)) {
                    this.activeHandle = endHandle;
                    activeHandle.setDownX(xCoordinate);
                    return true;
                } else {
                    return xCoordinate > startHandle.getX() && xCoordinate < endHandle.getX();
                }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Clearing the handle makes later moves fall through to the gesture detector
                // result until a new down hits a handle.
                if (activeHandle != null) {
                    this.activeHandle = null;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (activeHandle != null) {
                    // downX is reset on every move step, so dx is the change since the previous
                    // event, not since the first down.
                    float dx = xCoordinate - activeHandle.getDownX();

                    float newPos = activeHandle.getX() + dx;
                    String newXLog = "onTouchEvent newX: " + newPos;
                    String dxLog = "onTouchEvent dx: " + dx;
                    if (activeHandle == startHandle) {
                        // The start handle moves only while its right edge stays left of the end
                        // handle, which keeps start before end.
                        if (newPos + activeHandle.getWidth() < endHandle.getX()) {
                            String maxRightLog = "onTouchEvent mCurMaxRight: " + (rightBound - touchSlop * 2);
                            String edgeSizeLog = "onTouchEvent edge size: " + (rightBound - touchSlop * 2 - activeHandle.getX() - dx);
                            // Auto-scroll right: the view shifts left by touchSlop, the timeline
                            // scrolls by touchSlop / scale ms, and the handle and downX advance by
                            // the slop so they stay under the finger. Example: slop 16, scale 0.1,
                            // dx 4 moves the start by 200 ms.
                            if (dx >= 0 && (activeHandle.getX() + dx >= rightBound - touchSlop * 2)) {
                                layout(getLeft() - touchSlop, getTop(), getRight() - touchSlop, getTop() + getHeight());

                                timelineView.scrollBy(this, (long) (touchSlop / scale));
                                rightBound += touchSlop;
                                scrollOffset += touchSlop;
                                activeHandle.setX(activeHandle.getX() + touchSlop + dx);
                                activeHandle.setDownX(xCoordinate + touchSlop);
                                audioItem.setStartTime((int) ((audioItem.getStartTime() + (touchSlop + dx) / scale)));
                            } else if (dx <= 0 && (activeHandle.getX() + activeHandle.getWidth() + dx <= scrollOffset + touchSlop * 2)) {
                                int offset = touchSlop;
                                if (audioItem.getStartTime() - (touchSlop - dx) / scale < 0) {
                                    offset = (int) (audioItem.getStartTime() * scale + dx);
                                }
                                layout(getLeft() + offset, getTop(), getRight() + offset, getTop() + getHeight());

                                timelineView.scrollBy(this, -(long) (offset / scale));
                                rightBound -= offset;
                                scrollOffset -= offset;
                                activeHandle.setDownX(xCoordinate - offset);
                                activeHandle.setX(activeHandle.getX() - offset + dx);
                                audioItem.setStartTime((int) ((audioItem.getStartTime() - (offset - dx) / scale)));
                            } else {
                                // An ordinary move clamps the start at zero by shrinking dx to
                                // match. Example: start 100 ms, scale 0.1, dx -30 gives 100 - 300
                                // < 0, so dx becomes -10 and the start becomes 0.
                                activeHandle.setDownX(xCoordinate);
                                if (audioItem.getStartTime() + dx / scale < 0) {
                                    dx = -audioItem.getStartTime() * scale;
                                    audioItem.setStartTime(0);
                                } else {
                                    audioItem.setStartTime((int) ((audioItem.getStartTime() + dx / scale)));
                                }
                                activeHandle.setX(activeHandle.getX() + dx);
                            }
                            // The timeline is redrawn too, because the start time changed.
                            timelineView.invalidate();
                        }
                    } else {
                        // The end handle moves only while it stays right of the start handle's
                        // right edge.
                        if (newPos > startHandle.getX() + startHandle.getWidth()) {
                            // This threshold uses one touchSlop, not two. The step is capped so
                            // the end cannot pass the timeline duration. Example: duration 10000,
                            // end 9950, scale 0.1, slop 16, dx 2 gives offset 3, and the end lands
                            // at 10000.
                            if (dx >= 0 && (activeHandle.getX() + dx >= rightBound - touchSlop)) {
                                int offset = touchSlop;
                                if (audioItem.getEndTime() + (touchSlop + dx) / scale > timelineView.getDuration()) {
                                    offset = (int) ((timelineView.getDuration() - audioItem.getEndTime()) * scale - dx);
                                }
                                layout(getLeft() - offset, getTop(), getRight() - offset, getTop() + getHeight());

                                timelineView.scrollBy(this, (long) (offset / scale));
                                rightBound += offset;
                                scrollOffset += offset;
                                activeHandle.setX(activeHandle.getX() + offset + dx);
                                activeHandle.setDownX(xCoordinate + offset);
                                audioItem.setEndTime((int) ((audioItem.getEndTime() + (offset + dx) / scale)));
                            } else if (dx <= 0 && (activeHandle.getX() + dx <= scrollOffset + touchSlop)) {
                                layout(getLeft() + touchSlop, getTop(), getRight() + touchSlop, getTop() + getHeight());

                                timelineView.scrollBy(this, -(long) (touchSlop / scale));
                                rightBound -= touchSlop;
                                scrollOffset -= touchSlop;
                                activeHandle.setDownX(xCoordinate - touchSlop);
                                activeHandle.setX(activeHandle.getX() - touchSlop + dx);
                                audioItem.setEndTime((int) ((audioItem.getEndTime() - (touchSlop - dx) / scale)));
                            } else {
                                // An ordinary move clamps the end at the timeline duration,
                                // shrinking dx so the handle stops there.
                                activeHandle.setDownX(xCoordinate);
                                if (audioItem.getEndTime() + dx / scale > timelineView.getDuration()) {
                                    dx = (timelineView.getDuration() - audioItem.getEndTime()) * scale;
                                    audioItem.setEndTime((int) timelineView.getDuration());
                                } else {
                                    audioItem.setEndTime((int) ((audioItem.getEndTime() + dx / scale)));
                                }
                                activeHandle.setX(activeHandle.getX() + dx);
                            }
                            timelineView.invalidate();
                        }
                    }
                    invalidate();
                    return true;
                }
                break;
        }
        // Events with no active handle report whatever the gesture detector decided.
        return consumed;
    }

    /**
     * The old player is released before a new one is built for the new item. The new player is
     * prepared paused and set to loop; syncPlayback starts it. Its listener fills in a zero source
     * length once the player is ready, which turns on the loop markers and the seek modulo. A null
     * item releases the player.
     */
    public void setAudioItem(AudioItem audioItem) {
        this.audioItem = audioItem;
        if (audioItem != null) {
            if (player != null) {
                player.release();
            }
            player = new AudioPlayer.Builder(getContext()).build();
            player.setAudioAttributes(new AudioAttributesConfig.Builder()
                    .setContentType(2)
                    .setUsage(1)
                    .build(), false);
            player.setPlayWhenReady(false); // chỉ prepare, không tự play
            player.setRepeatMode(2); // loop
            Uri uri = Uri.fromFile(new File(audioItem.getSource().getPath()));
            MediaSource audioSource = new MediaSource.Factory(new DefaultDataSourceFactory(getContext())).createMediaSource(new MediaItem.Builder().setUri(uri).build());
            player.addListener(new PlaybackEvents.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    // 3: ready, the player knows the duration now
                    if (state == 3 && audioItem.getSource().getLength() == 0L) {
                        audioItem.getSource().setLength(player.getDuration());
                    }
                }
            });
            player.setMediaSource(audioSource);
            player.prepare();
        } else if (player != null) {
            player.release();
            player = null;
        }
        invalidate();
    }

    public void setTimeLinePanel(TimeLinePanel timeLinePanel) {
        this.timeLinePanel = timeLinePanel;
    }

    public void setTimelineView(TimelineView timelineView) {
        this.timelineView = timelineView;
    }

    /**
     * A tap strictly between the handles' x positions, as set on the last down, toggles selection.
     * It tells the panel to hide the menu or to activate the item, and taps outside return false.
     */
    class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (e.getX() > startHandle.getX() && e.getX() < endHandle.getX()) {
                if (audioItem != null) {
                    if (audioItem.isSelected()) {
                        audioItem.setSelected(false);
                        timeLinePanel.hideAudioMenu(audioItem);
                    } else {
                        audioItem.setSelected(true);
                        timeLinePanel.activateAudioItem(audioItem);
                    }
                }
                invalidate();
                return true;
            } else {
                return false;
            }
        }
    }
}
