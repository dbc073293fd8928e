package unnamed;

import java.text.SimpleDateFormat;

/**
 * One zoom level of the speed timeline, all in ms except the width: a major step (the time that
 * leftPadding pixels show), a minor step between tick dots, a label every labelStep, the label
 * format, and the timeline's total width in pixels at this zoom.
 */
public class TimelineModel {
    private int majorStep;
    private int minorStep;
    private int labelStep;
    private int pixelStep;
    private SimpleDateFormat dateFormat;

    public void setMajorStep(int majorStep) {
        this.majorStep = majorStep;
    }

    public void setMinorStep(int minorStep) {
        this.minorStep = minorStep;
    }

    public void setLabelStep(int labelStep) {
        this.labelStep = labelStep;
    }

    public void setPixelStep(int pixelStep) {
        this.pixelStep = pixelStep;
    }

    public void setDateFormat(SimpleDateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    public int getUnitDuration() {
        return majorStep;
    }

    public int getStepMs() {
        return minorStep;
    }

    public int getLabelStep() {
        return labelStep;
    }

    public int getTotalWidth() {
        return pixelStep;
    }

    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }
}
