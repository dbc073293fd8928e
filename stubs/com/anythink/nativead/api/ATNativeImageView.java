/* Stand-in for the TopOn/anythink ad SDK (not served; plain, no fill): see README, Stand-ins. */
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for TopOn's (anythink) ATNativeImageView: an image view given an ad image's URL. It
 * fetches nothing and stays empty.
 */
public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
    }
}
