/* Stand-in for GSYVideoPlayer's Exo2PlayerManager (not served; holds no player): see README, Stand-ins. */
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

/**
 * Stand-in for GSYVideoPlayer's ExoPlayer kernel (gsyVideoPlayer-exo2, which no registry serves).
 */
public class Exo2PlayerManager implements IPlayerManager {
}
