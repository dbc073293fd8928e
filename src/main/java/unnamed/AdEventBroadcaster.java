/*
 * Each of the three callbacks wraps its call as an action passed to the inherited broadcast, which
 * targets the set given to the constructor; the zzc callback alone is synchronized.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbqs;

import java.util.Set;

/**
 * Forwards each event to every listener in the set.
 */
public final class AdEventBroadcaster extends BroadcastSet implements zzbqs {

    public AdEventBroadcaster(Set set) {
        super(set);
    }

    @Override
    public final void zza(AdEvent adEvent) {
        broadcast(new ForwardingAction(adEvent));
    }

    @Override
    public final void zzb() {
        broadcast(target -> ((zzbqs) target).zzb());
    }

    @Override
    public final synchronized void zzc() {
        broadcast(target -> ((zzbqs) target).zzc());
    }
}
