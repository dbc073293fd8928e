/* Stand-in for GSYVideoPlayer (not served; a plain view holding the player state): see README, Stand-ins. */
package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's IPlayerManager: a player kernel.
 */
public interface IPlayerManager {
}
