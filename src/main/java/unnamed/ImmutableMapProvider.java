/*
 * A map provider: each zzb call asks every value provider in the delegate map for a value and
 * returns an unmodifiable map of the results under the same keys.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhfc;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class ImmutableMapProvider extends AbstractMapProvider {
   private static final zzhfc emptyMapProvider = ProviderFactory.of(Collections.emptyMap());

   ImmutableMapProvider(Map delegate, ProviderParams unused) {
      super(delegate);
   }

   public static MapBuilder ofCapacity(int capacity) {
      return new MapBuilder(capacity, null);
   }

   @Override
   public final Map zzb() {
      // Created with the delegate's size as its capacity argument.
      Map<Object, Object> result = HashMapFactory.create(this.getDelegate().size());
      Set<java.util.Map.Entry<Object, zzhfc>> delegateEntrySet = this.getDelegate().entrySet();
      for (java.util.Map.Entry<Object, zzhfc> entry : delegateEntrySet) {
         Object key = entry.getKey();
         zzhfc providerInstance = entry.getValue();
         // Values are produced at call time, so two zzb calls can return maps holding different
         // value instances.
         Object value = providerInstance.zzb();
         result.put(key, value);
      }

      return Collections.unmodifiableMap(result);
   }
}
