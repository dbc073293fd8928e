/* Stand-in for the TopOn/anythink ad SDK (not served; plain, no fill): see README, Stand-ins. */
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

/**
 * Stand-in for TopOn's (anythink) ATNative, a native ad loader no registry serves. No ad ever
 * fills: each request reports a load failure on the main thread.
 */
public class ATNative {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.listener = listener;
    }

    public void makeAdRequest() {
        handler.post(() -> listener.onNativeAdLoadFail(new AdError("No fill")));
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false);
    }

    public NativeAd getNativeAd() {
        return null;
    }
}
