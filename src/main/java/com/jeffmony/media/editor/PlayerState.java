package com.jeffmony.media.editor;

/**
 * Player states. The engine reports them as codes 10000 to 10004, in this order.
 */
public enum PlayerState {
    FIRST_FRAME,
    PLAYED,
    PAUSED,
    STOPPED,
    COMPLETED
}
