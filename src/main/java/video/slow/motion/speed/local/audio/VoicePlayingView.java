/*
 * Draws a row of vertical bars standing on the bottom padding line and animates their heights as a
 * moving sine wave. onLayout seeds the bars with random heights and works out the gap between
 * them. A WaveRunnable thread then rewrites the heights every frameDelay milliseconds and asks for
 * a redraw while the animating flag is set, and onDraw paints the current heights. The thread and
 * onLayout both lock on the view around the shared bars list. Attaching starts the animation, and
 * detaching stops it and interrupts the thread.
 */
package video.slow.motion.speed.local.audio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import unnamed.DimenUtils;

import video.slow.motion.speed.R;

public class VoicePlayingView extends View {
    private int barColor = Color.RED;
    private int barCount;
    private float barWidth;

    private int frameDelay;
    private float barX;
    private float barSpacing;
    private float baseline;
    private List<Bar> bars;
    private boolean animating = false;
    private Paint paint;
    private Thread animationThread;

    /**
     * Reads no attributes, so bar count, width and delay stay zero.
     */
    public VoicePlayingView(Context context) {
        super(context);
        initPaint();
    }

    public VoicePlayingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VoicePlayingView);
        // The defaults are red, 4 bars, 5dp bars and 40 ms per frame.
        barColor = ta.getColor(R.styleable.VoicePlayingView_vp_barColor, Color.RED);
        barCount = ta.getInt(R.styleable.VoicePlayingView_vp_barCount, 4);
        barWidth = DimenUtils.dpToPx(getContext(), ta.getFloat(R.styleable.VoicePlayingView_vp_width, 5));
        frameDelay = ta.getInt(R.styleable.VoicePlayingView_vp_delay, 40);
        ta.recycle();
        initPaint();
    }

    public VoicePlayingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VoicePlayingView);
        barColor = ta.getColor(R.styleable.VoicePlayingView_vp_barColor, Color.RED);
        barCount = ta.getInt(R.styleable.VoicePlayingView_vp_barCount, 4);
        barWidth = DimenUtils.dpToPx(getContext(), ta.getFloat(R.styleable.VoicePlayingView_vp_width, 5));
        frameDelay = ta.getInt(R.styleable.VoicePlayingView_vp_delay, 40);
        ta.recycle();
        initPaint();
    }

    /**
     * Runs after the attributes are read, since the paint takes barColor only once here.
     */
    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(barColor);
        bars = new ArrayList<>();
    }

    public class Bar {
        private float height;

        public Bar(float height) {
            this.height = height;
        }

        public void setHeight(float newHeight) {
            this.height = newHeight;
        }

        public float getHeight() {
            return height;
        }

    }

    public class WaveRunnable implements Runnable {
        @Override
        public void run() {
            try {
                float offset = 0;
                while (offset < Integer.MAX_VALUE) {
                    try {
                        // Bar heights follow a sine wave shifted by the running offset. The view is
                        // held so onLayout does not refill the bars meanwhile.
                        synchronized (VoicePlayingView.this) {
                            for (int i = 0; i < bars.size(); i++) {
                                // Each bar is one radian ahead of the one before it. For example,
                                // with baseline 100 and top padding 10, bar 1 at offset 0 gets
                                // |sin 1|, about 0.84 of 90, so roughly 76 px.
                                float newHeight = (float) Math.abs(Math.sin(i + offset));
                                bars.get(i).setHeight((baseline - getPaddingTop()) * newHeight);
                            }
                        }

                        // An interrupt, sent when the view is detached, ends the thread.
                        Thread.sleep(frameDelay);
                        // While stopped, the thread keeps looping but neither redraws nor advances
                        // the offset, so the bars hold their last heights. At 40 ms a frame, a
                        // step of 0.1 moves the wave 2.5 radians a second.
                        if (animating) {
                            postInvalidate();
                            offset += .10;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }

                }
            } catch (Exception e) {
                // Any other exception also ends the thread once its stack trace is printed.
                e.printStackTrace();
            }
        }

    }

    public void startAnimation() {
        if (!animating) {
            // Each attached view gets one thread, made on the first start or once the last one
            // has ended; later starts only set the flag.
            if (animationThread == null || !animationThread.isAlive()) {
                animationThread = new Thread(new WaveRunnable());
                animationThread.start();
            }
            // The thread checks this flag only after its first sleep, so setting it just after
            // start still gives the first redraw.
            animating = true;
        }
    }

    /**
     * Leaves the thread alive so a later start resumes it. Unlike the worker's postInvalidate,
     * invalidate must run on the UI thread.
     */
    public void stopAnimation() {
        animating = false;
        invalidate();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
        // The thread ends here, and the next attach starts a new one.
        animationThread.interrupt();
        animationThread = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Restarts at the left padding on every frame, and bars step by width plus spacing. For
        // example, width 15 and spacing 20 place them at 0, 35, 70 and 105.
        barX = getPaddingLeft() + 0.0F;
        for (int i = 0; i < bars.size(); i++) {
            canvas.drawRect(barX, baseline - bars.get(i).getHeight(), barX + barWidth, baseline, paint);
            barX += barSpacing + barWidth;
        }

    }

    /**
     * Holds the same lock as the worker's height loop. The spacing divides the leftover width by
     * the gaps between bars: a 120 px view with no padding and four 15 px bars leaves 60 px over 3
     * gaps, so 20 px each.
     */
    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        baseline = getHeight() - getPaddingBottom();

        Random random = new Random();

        if (bars != null) {
            bars.clear();
        }
        for (int i = 0; i < barCount; i++) {
            // Seeds each height at a random tenth, from 10% to 100%, of the padded content height,
            // so bars show before the first animation frame.
            bars.add(new Bar((float) ((random.nextInt(10) + 1) * .1 * (getHeight() - getPaddingBottom() - getPaddingTop()))));
        }
        // Spread the bars evenly over the available width
        barSpacing = ((((getWidth() - getPaddingLeft()) - getPaddingRight()) - (barWidth * barCount)) / (barCount - 1));
    }
}
