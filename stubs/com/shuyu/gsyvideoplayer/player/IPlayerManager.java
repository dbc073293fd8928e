package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's IPlayerManager: a player kernel.
 */
public interface IPlayerManager {
}
