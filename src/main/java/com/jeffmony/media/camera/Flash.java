/*
 * Flash choices that Camera2 turns into an AE mode and a flash mode.
 */
package com.jeffmony.media.camera;

public enum Flash {
    OFF, ON, TORCH, AUTO, RED_EYE
}
