package unnamed;

import android.graphics.Bitmap;

/**
 * One timeline thumbnail: its slot index and its bitmap.
 */
public class ThumbFrame {
    public int index;
    public Bitmap bitmap;
}
