package unnamed;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide's CenterCrop under the name the works list uses.
 */
public class CenterCropTransformation extends CenterCrop {
}
