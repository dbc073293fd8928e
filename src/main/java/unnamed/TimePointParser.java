package unnamed;

import java.util.ArrayList;
import java.util.List;

import video.slow.motion.speed.curve.TimePoint;

/**
 * Reads a speed curve written as "frac,speed|frac,speed|...": each point's time as a fraction of
 * the duration, and its speed. A part that isn't such a pair is skipped.
 */
public final class TimePointParser {

    private TimePointParser() {
    }

    public static List<TimePoint> parse(String code, long duration) {
        List<TimePoint> points = new ArrayList<>();
        if (code == null) {
            return points;
        }
        for (String part : code.split("\\|")) {
            String[] pair = part.split(",");
            if (pair.length != 2) {
                continue;
            }
            try {
                float fraction = Float.parseFloat(pair[0].trim());
                float speed = Float.parseFloat(pair[1].trim());
                points.add(new TimePoint(speed, (long) (fraction * duration)));
            } catch (NumberFormatException e) {
                // not a point: skipped
            }
        }
        return points;
    }
}
