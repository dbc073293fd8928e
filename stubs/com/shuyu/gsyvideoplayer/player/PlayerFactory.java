/* Stand-in for GSYVideoPlayer (not served; a plain view holding the player state): see README, Stand-ins. */
package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's PlayerFactory: the player kernel players use.
 */
public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }
}
