package unnamed;

import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options for the picker's video and album thumbnails: centre-cropped to the cell.
 */
public class ThumbnailOptions {

    public RequestOptions build() {
        return new RequestOptions().centerCrop();
    }
}
