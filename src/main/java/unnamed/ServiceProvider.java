/*
 * A provider that builds a new MediaSession on every zzb call. Each constructor argument is
 * resolved from its own injected provider, in constructor order.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzhep;
import com.google.android.gms.internal.ads.zzhfc;

public final class ServiceProvider implements zzhep {
   private final zzhfc contextProvider;
   private final zzhfc loggerProvider;
   private final zzhfc sessionIdProvider;
   private final zzhfc configProvider;
   private final zzhfc storageProvider;
   private final zzhfc threadPoolProvider;
   private final zzhfc retryPolicyProvider;

   public ServiceProvider(
           zzhfc contextProvider,
           zzhfc loggerProvider,
           zzhfc sessionIdProvider,
           zzhfc configProvider,
           zzhfc storageProvider,
           zzhfc threadPoolProvider,
           zzhfc retryPolicyProvider) {
      this.contextProvider = contextProvider;
      this.loggerProvider = loggerProvider;
      this.sessionIdProvider = sessionIdProvider;
      this.configProvider = configProvider;
      this.storageProvider = storageProvider;
      this.threadPoolProvider = threadPoolProvider;
      this.retryPolicyProvider = retryPolicyProvider;
   }

   @Override
   public final Object zzb() {
      Context context = (Context)this.contextProvider.zzb();
      EventLogger logger = (EventLogger)this.loggerProvider.zzb();
      String sessionId = (String)this.sessionIdProvider.zzb();
      ConfigStore config = (ConfigStore)this.configProvider.zzb();
      StorageBackend storage = (StorageBackend)this.storageProvider.zzb();
      ThreadPoolConfig threadPoolConfig = (ThreadPoolConfig)this.threadPoolProvider.zzb();
      // Unlike the other six, this provider is cast to ExecutorSupplier and read through get()
      // instead of zzb(). The provider passed in must be that type, or this line throws
      // ClassCastException.
      RetryPolicy retryPolicy = ((ExecutorSupplier) this.retryPolicyProvider).get();

      // All seven providers are resolved again on each call, so whether instances are shared
      // between sessions depends on those providers.
      return new MediaSession(context, logger, sessionId, config, storage, threadPoolConfig, retryPolicy);
   }
}
