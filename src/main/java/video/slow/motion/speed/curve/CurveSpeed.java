/*
 * Holds one segment of a speed curve between two TimePoint objects, with start and end speed,
 * time, volume and type. The two-argument constructor copies the endpoint values and links both
 * points back to this segment, so a TimePoint can later push its edits into it. getEffect writes
 * the annotated fields to JSON.
 */
package video.slow.motion.speed.curve;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

public class CurveSpeed {

    @Expose
    private float startSpeed = 1.0f;
    @Expose
    private float endSpeed = 1.0f;
    @Expose
    private float volume = 100;
    @Expose
    private int type = 2;

    private int id;
    private TimePoint startTimePoint;
    private TimePoint endTimePoint;
    @Expose
    private long startTime;
    @Expose
    private long endTime;

    public CurveSpeed() {
    }

    /**
     * The new segment becomes the start point's back curve and the end point's front curve. A
     * point shared by two segments is therefore the end of one and the start of the next.
     */
    public CurveSpeed(TimePoint startTimePoint, TimePoint endTimePoint) {
        this.startTimePoint = startTimePoint;
        this.endTimePoint = endTimePoint;
        this.startTime = startTimePoint.getTime();
        this.endTime = endTimePoint.getTime();
        this.startSpeed = startTimePoint.getSpeed();
        this.endSpeed = endTimePoint.getSpeed();

        //设置（双向关联）
        startTimePoint.setBackCurveSpeed(this);
        endTimePoint.setFrontCurveSpeed(this);
    }

    // serializes this curve as JSON
    public String getEffect() {
        // Only the six @Expose fields are written. This also keeps the linked TimePoint objects,
        // which point back here, out of the output.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
                .toJson(this);
    }

    public float getEndSpeed() {
        return endSpeed;
    }

    public long getEndTime() {
        return endTime;
    }

    public TimePoint getEndTimePoint() {
        return endTimePoint;
    }


    public int getId() {
        return id;
    }

    public float getStartSpeed() {
        return startSpeed;
    }

    public long getStartTime() {
        return startTime;
    }

    public TimePoint getStartTimePoint() {
        return startTimePoint;
    }

    public int getType() {
        return type;
    }

    public float getVolume() {
        return volume;
    }


    /**
     * Setters here change only this segment; they do not update the linked TimePoint, whereas
     * TimePoint setters do update the segments.
     */
    public void setEndSpeed(float endSpeed) {
        this.endSpeed = endSpeed;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEndTimePoint(TimePoint endTimePoint) {
        this.endTimePoint = endTimePoint;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStartSpeed(float startSpeed) {
        this.startSpeed = startSpeed;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStartTimePoint(TimePoint startTimePoint) {
        this.startTimePoint = startTimePoint;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

}
