/* Stand-in for the TopOn/anythink ad SDK (not served; plain, no fill): see README, Stand-ins. */
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for TopOn's (anythink) ATNativeAdRenderer: an app's renderer of native ads.
 */
public interface ATNativeAdRenderer<T> {
    View createView(Context context, int parentWidth);

    void renderAdView(View view, T ad);
}
