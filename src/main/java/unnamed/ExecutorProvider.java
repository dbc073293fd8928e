/*
 * A provider whose zzb takes a callback and an Executor from its two injected providers and wraps
 * them in a new ExecutorWrapper on every call.
 */
package unnamed;

import com.google.android.gms.internal.ads.iILLl1i;
import com.google.android.gms.internal.ads.zzhep;
import com.google.android.gms.internal.ads.zzhfc;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements zzhep {
   private final zzhfc callbackProvider;
   private final zzhfc executorProvider;

   public ExecutorProvider(zzhfc callbackProvider, zzhfc executorProvider) {
      this.callbackProvider = callbackProvider;
      this.executorProvider = executorProvider;
   }

   @Override
   public final Object zzb() {
      // A provider that yields any other type makes these casts throw ClassCastException.
      iILLl1i callback = (iILLl1i)this.callbackProvider.zzb();
      Executor executor = (Executor)this.executorProvider.zzb();
      return new ExecutorWrapper(callback, executor);
   }
}
