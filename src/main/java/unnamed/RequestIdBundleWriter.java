/*
 * Writes a request id into a Bundle under "request_id", choosing between two ids by a registry
 * flag.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzezl;

public final class RequestIdBundleWriter implements zzezl {
    private final String requestId;
    private final String fallbackRequestId;

    public RequestIdBundleWriter(String requestId, String fallbackRequestId) {
        this.requestId = requestId;
        this.fallbackRequestId = fallbackRequestId;
    }

    @Override
    public final void zzf(Object bundleObj) {
        Bundle bundle = (Bundle) bundleObj;
        // When the flag is true the fallback id is written, otherwise the primary one. The Bundle
        // cast above throws on any other argument type.
        if (((Boolean) FlagRegistry.getInstance().get(FlagDefinitions.REQUEST_ID_FLAG)).booleanValue()) {
            bundle.putString("request_id", this.fallbackRequestId);
        } else {
            bundle.putString("request_id", this.requestId);
        }
    }
}
