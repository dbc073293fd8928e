/*
 * Listens for measurement SDK events and forwards the ones that pass the checks below to the
 * bridge's measurement object as one Bundle holding the event name, its timestamp and its original
 * params.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

final class AnalyticsEventListener
    implements AppMeasurementSdk.OnEventListener {
    final AnalyticsBridge target;

    public AnalyticsEventListener(AnalyticsBridge bridge) {
        this.target = bridge;
    }

    @Override
    public final void onEvent(String s, String name, Bundle bundleData, long timestamp) {
        // The first argument is the event origin. Events with a null origin or the origin "crash"
        // are dropped, as are names that EventFilter rejects.
        if(s != null && !s.equals("crash") && EventFilter.isAllowed(name)) {
            Bundle msg = new Bundle();
            msg.putString("name", name);
            msg.putLong("timestampInMillis", timestamp);
            msg.putBundle("params", bundleData);
            AnalyticsBridge.getMeasurement(target).onMessageTriggered(3, msg);
        }
    }
}
