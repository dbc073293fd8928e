/*
 * Describes one audio clip on the timeline: the source MediaItem and its path, where the clip
 * begins on the timeline (clipOffset), the trimmed source range startTime to endTime, the source
 * duration, and speed, volume, fade, loop and selection settings. AudioItemView reads these values
 * to draw and drag the clip, changing clipOffset and endTime in place. getEffect turns only the
 * @Expose fields (clipOffset, endTime, loop, startTime, speed, volume, path) into JSON, so
 * activated, duration, fades, id, sampleSize, tmpPath and the MediaItem stay out of it.
 */
package video.slow.motion.speed.ui.widget.audio;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import unnamed.MediaItem;

public class AudioItem {
    /**
     * Selection flag flipped by a single tap in AudioItemView; when true the view draws the edge
     * strips and drag handles.
     */
    private boolean activated;
    @Expose
    private long clipOffset;

    /**
     * Source length; AudioItemView clamps a dragged endTime to it.
     */
    private long duration;
    @Expose
    private long endTime;

    private int fadeIn;

    private int fadeOut;
    private int id;
    @Expose
    private boolean loop;
    private int sampleSize;
    @Expose
    private long startTime;
    private String tmpPath;

    /**
     * speed starts at 1.0 and volume at 100.0 until the setters run; both are written by
     * getEffect.
     */
    @Expose
    private float speed = 1.0f;

    @Expose
    private float volume = 100.0f;
    private MediaItem audio;

    @Expose
    private String path;

    /**
     * Reads the path from audio, so audio must not be null; a later setAudio does not update path,
     * so setPath must be called as well to keep them matching.
     */
    public AudioItem(MediaItem audio) {
        this.audio = audio;
        this.path = audio.getPath();
    }

    public MediaItem getAudio() {
        return this.audio;
    }

    public long getClipOffset() {
        return this.clipOffset;
    }

    public long getDuration() {
        return this.duration;
    }

    /**
     * Builds a new Gson on each call; the JSON uses the field names above as keys.
     */
    public String getEffect() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this);
    }

    public long getEndTime() {
        return this.endTime;
    }

    public int getFadeIn() {
        return this.fadeIn;
    }

    public int getFadeOut() {
        return this.fadeOut;
    }

    public int getId() {
        return this.id;
    }

    public String getPath() {
        return this.path;
    }

    public int getSampleSize() {
        return this.sampleSize;
    }

    public float getSpeed() {
        return this.speed;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public String getTmpPath() {
        return this.tmpPath;
    }

    public float getVolume() {
        return this.volume;
    }

    public boolean isActivated() {
        return this.activated;
    }

    public boolean isLoop() {
        return this.loop;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setAudio(MediaItem audio) {
        this.audio = audio;
    }

    public void setClipOffset(long clipOffset) {
        this.clipOffset = clipOffset;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFadeIn(int fadeIn) {
        this.fadeIn = fadeIn;
    }

    public void setFadeOut(int fadeOut) {
        this.fadeOut = fadeOut;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTmpPath(String tmpPath) {
        this.tmpPath = tmpPath;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }
}
