/*
 * Plain holder that pairs a selection flag with a list of album photos; the no-argument
 * constructor leaves the list null.
 */
package video.slow.motion.speed.local;

import java.util.List;

public class AlbumState {
    public boolean selected;
    public List<AlbumPhoto> items;

    public AlbumState() {
    }

    public AlbumState(boolean selected, List<AlbumPhoto> items) {
        this.selected = selected;
        this.items = items;
    }
}
