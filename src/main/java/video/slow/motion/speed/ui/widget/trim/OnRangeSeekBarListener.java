/*
 * Receives a range seek bar's left and right progress while seeking and when it finishes.
 */
package video.slow.motion.speed.ui.widget.trim;

public interface OnRangeSeekBarListener {
    void onSeek(int leftProgress, int rightProgress);
    void onSeekComplete(int left, int right);
}
