package unnamed;

import com.applovin.exoplayer2.k.v;

/**
 * A static helper class with one setPosition entry point that takes a position in milliseconds.
 */
public final class ExoPlayerUtil {
    public static void setPosition(v player, long positionMs) {
    }
}
