/*
 * Models one timed speed segment with a speed factor between startTime and endTime, plus a
 * SpeedThumb built with a reference back to it. The control field chooses which edge adjustControl
 * moves. getEffect writes only the @Expose fields (speed, startTime, endTime, type) to JSON.
 */
package video.slow.motion.speed.ui.widget.timline.speed;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import unnamed.SpeedThumb;

public class SpeedItem {
    public static final int CONTROL_LEFT = 1;
    public static final int CONTROL_RIGHT = 2;
    public int control;
    public boolean reversed;
    public SpeedThumb mThumb;

    @Expose
    public float speed;

    @Expose
    public int startTime;

    @Expose
    public int endTime;

    @Expose
    private int type = 1;

    public int id;

    public SpeedItem() {
        mThumb = new SpeedThumb(this);
    }


    public SpeedItem(int startTime, int endTime, float speed) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.speed = speed;
        mThumb = new SpeedThumb(this);
    }

    /**
     * Shifts one edge by duration: with CONTROL_RIGHT, an endTime of 3000 and a duration of -500,
     * endTime becomes 2500. The default control of 0 changes nothing, and results are not clamped.
     */
    public void adjustControl(int duration) {
        if (control == CONTROL_LEFT) {
            startTime += duration;
        } else if (control == CONTROL_RIGHT) {
            endTime += duration;
        }
    }

    public int getControl() {
        return control;
    }

    public void setControl(int control) {
        this.control = control;
    }

    public String getEffect() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
