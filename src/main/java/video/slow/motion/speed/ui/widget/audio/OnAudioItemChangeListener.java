/*
 * Callback contract for audio items being activated, added, removed or deactivated.
 */
package video.slow.motion.speed.ui.widget.audio;

public interface OnAudioItemChangeListener {
    void onItemActivated(AudioItem item);
    void onItemAdded(AudioItem item);
    void onItemRemoved(AudioItem item);
    void onItemUnActivated(AudioItem item);
}
