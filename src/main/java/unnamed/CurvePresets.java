package unnamed;

import java.util.List;

import video.slow.motion.speed.curve.TimePoint;

/**
 * The preset speed curves, in the order of the preset menu (montage, hero time, bullet time, jump
 * cut, fast in, fast out), each in TimePointParser's "frac,speed|..." form.
 */
public final class CurvePresets {
    public static final String[] presetCurves = {
            "0,1|0.2,3|0.4,0.5|0.6,3|0.8,0.5|1,1",
            "0,1|0.35,1|0.45,0.2|0.55,0.2|0.65,1|1,1",
            "0,2|0.4,2|0.5,0.1|0.6,2|1,2",
            "0,1|0.3,1|0.35,5|0.65,5|0.7,1|1,1",
            "0,5|0.3,3|0.6,1|1,1",
            "0,1|0.4,1|0.7,3|1,5",
    };

    private CurvePresets() {
    }

    public static List<TimePoint> presetCurve(String code, long duration) {
        return TimePointParser.parse(code, duration);
    }
}
