/* Stand-in for the TopOn/anythink ad SDK (not served; plain, no fill): see README, Stand-ins. */
package com.anythink.nativead.api;

import android.view.View;

/**
 * Stand-in for TopOn's (anythink) ATNativeMaterial: a native ad's texts and media.
 */
public interface ATNativeMaterial {
    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    View getAdMediaView(Object... args);
}
