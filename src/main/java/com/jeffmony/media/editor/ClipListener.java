package com.jeffmony.media.editor;

/**
 * Result of a clip change. Every callback is a no-op; override only the events you need.
 */
public class ClipListener {

    public void onSuccess() {

    }

    public void onFailed(int errorCode) {

    }

    /**
     * Size of the clip's video in pixels, reported before onSuccess.
     */
    public void onSize(int width, int height) {

    }
}
