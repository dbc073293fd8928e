/*
 * Gives a no-op body to every IVideoEditorListener callback, so a subclass overrides only the
 * events it needs.
 */
package com.jeffmony.media.editor;

public class VideoEditorListener implements IVideoEditorListener {
    @Override
    public void onPosition(int position, int duration) {

    }

    @Override
    public void onMessage(int type, int code, int value) {

    }

    @Override
    public void onPlayerStateChanged(PlayerState playerState) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(int posType, int errorType, String msg) {

    }
}
