/*
 * Focus modes; in Camera2, AUTO_FOCUS makes tap-to-focus calls do nothing.
 */
package com.jeffmony.media.camera;

public enum FocusMode {
    AUTO_FOCUS, MANUAL_FOCUS;
}
