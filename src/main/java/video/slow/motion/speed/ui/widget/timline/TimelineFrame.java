/*
 * Pairs a frame bitmap with its timestamp.
 */
package video.slow.motion.speed.ui.widget.timline;

import android.graphics.Bitmap;

public class TimelineFrame {

    public Bitmap bitmap;

    public long timestamp;

    public TimelineFrame() {
    }
}
