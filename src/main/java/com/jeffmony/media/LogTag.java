/*
 * Defines one constant log tag string for logging.
 */
package com.jeffmony.media;

public class LogTag {
    public static final String TAG = "media_sdk";
}
