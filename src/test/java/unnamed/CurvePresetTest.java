/*
 * Parses curve codes into timed speed points and checks the default curve, the presets and the
 * skipping of bad parts. A code is parts split by "|", each a "position,speed" pair whose position
 * is scaled by the given duration.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

import video.slow.motion.speed.curve.TimePoint;

/**
 * The curve codes the curve editor loads: its default curve and the six presets.
 */
public class CurvePresetTest {

    @Test
    public void defaultCurveGivesFivePointsAcrossTheDuration() {
        // The literal CurveSpeedView.loadDefaultCurve parses.
        List<TimePoint> points = TimePointParser.parse("0.0,1.0|0.25,1|0.5,1|0.75,1|1.0,1.0", 8000L);
        assertEquals(5, points.size());
        for (int i = 0; i < 5; i++) {
            assertEquals(2000L * i, points.get(i).getTime());
            assertEquals(1f, points.get(i).getSpeed(), 0f);
        }
    }

    @Test
    public void everyPresetSpansTheClipInOrderWithinTheEditorsSpeeds() {
        // Every preset must span 0 to the full duration with strictly increasing times and speeds
        // from 0.1 to 10.
        assertEquals(6, CurvePresets.presetCurves.length);
        for (String code : CurvePresets.presetCurves) {
            List<TimePoint> points = CurvePresets.presetCurve(code, 10000L);
            assertTrue(code, points.size() >= 2);
            assertEquals(code, 0L, points.get(0).getTime());
            assertEquals(code, 10000L, points.get(points.size() - 1).getTime());
            for (int i = 0; i < points.size(); i++) {
                float speed = points.get(i).getSpeed();
                assertTrue(code, speed >= 0.1f && speed <= 10f);
                assertTrue(code, i == 0 || points.get(i).getTime() > points.get(i - 1).getTime());
            }
        }
    }

    @Test
    public void partsThatAreNotPairsAreSkipped() {
        // "0,2" and "1,0.5" parse; "oops" and "0.5" are not pairs and "1,x" has no number, so two
        // points remain and the last is at 1 x 1000 = 1000 ms.
        List<TimePoint> points = CurvePresets.presetCurve("0,2|oops|0.5|1,x|1,0.5", 1000);
        assertEquals(2, points.size());
        assertEquals(1000L, points.get(1).getTime());
        assertEquals(0, TimePointParser.parse(StringTable.resolveString(-12881202235763L), 1000L).size());
    }
}
