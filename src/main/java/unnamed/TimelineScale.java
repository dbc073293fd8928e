package unnamed;

import java.text.SimpleDateFormat;

/**
 * The trim timeline's scale: the clip's duration over a content width in pixels, a tick every
 * tickStep ms, and a larger, labelled tick every padding ms (a whole number of ticks). The
 * shortest span the handles may select and the label format are kept with it.
 */
public class TimelineScale {
    private int padding;
    private int tickStep;
    private int minSpanMs;
    private int duration;
    private int contentWidth;
    private SimpleDateFormat timeFormat;

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setTickStep(int tickStep) {
        this.tickStep = tickStep;
    }

    public void setMinSpanMs(int minSpanMs) {
        this.minSpanMs = minSpanMs;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTimeFormat(SimpleDateFormat timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setContentWidth(int contentWidth) {
        this.contentWidth = contentWidth;
    }

    public int getWidth() {
        return contentWidth;
    }

    public int getDuration() {
        return duration;
    }

    public int getStepMs() {
        return tickStep;
    }

    public int getMajorStep() {
        return padding;
    }
}
