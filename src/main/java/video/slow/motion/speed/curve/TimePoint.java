/*
 * Marks a curve vertex with a speed and a time, linked to the segment that ends here (front) and
 * the segment that starts here (back). Changing the point's speed or time copies the new value
 * into both linked segments.
 */
package video.slow.motion.speed.curve;

public class TimePoint {

    private CurveSpeed frontCurveSpeed;    //前曲线
    private CurveSpeed backCurveSpeed;     //后曲线
    private float speed;
    private long time;

    public TimePoint(float speed, long time) {
        this.speed = speed;
        this.time = time;
    }


    public CurveSpeed getBackCurveSpeed() {
        return backCurveSpeed;
    }

    public CurveSpeed getFrontCurveSpeed() {
        return frontCurveSpeed;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }


    public void setBackCurveSpeed(CurveSpeed backCurveSpeed) {
        this.backCurveSpeed = backCurveSpeed;
    }

    public void setFrontCurveSpeed(CurveSpeed frontCurveSpeed) {
        this.frontCurveSpeed = frontCurveSpeed;
    }

    /**
     * For example, a point between segments A and B with setSpeed(2f) sets A's endSpeed and B's
     * startSpeed to 2. A missing neighbour is skipped.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (frontCurveSpeed != null) {
            frontCurveSpeed.setEndSpeed(speed);
        }
        if (backCurveSpeed != null) {
            backCurveSpeed.setStartSpeed(speed);
        }
    }

    /**
     * Time changes reach both neighbours in the same way as speed changes.
     */
    public void setTime(long time) {
        this.time = time;
        if (frontCurveSpeed != null) {
            frontCurveSpeed.setEndTime(time);
        }
        if (backCurveSpeed != null) {
            backCurveSpeed.setStartTime(time);
        }
    }

}
