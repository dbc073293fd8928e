/* Stand-in for the TopOn/anythink ad SDK (not served; plain, no fill): see README, Stand-ins. */
package com.anythink.nativead.unitgroup.api;

import android.view.View;

import com.anythink.nativead.api.ATNativeMaterial;

/**
 * Stand-in for TopOn's (anythink) CustomNativeAd: a native ad's material. This plain one has no
 * texts, images or media.
 */
public class CustomNativeAd implements ATNativeMaterial {

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getDescriptionText() {
        return "";
    }

    @Override
    public String getCallToActionText() {
        return "";
    }

    @Override
    public View getAdMediaView(Object... args) {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }
}
