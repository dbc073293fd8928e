/*
 * Which camera to open; Camera2 maps BACK to id "0" and FRONT to "1".
 */
package com.jeffmony.media.camera;

public enum Facing {
    BACK, FRONT
}
