/*
 * Process-wide entry point for binding to services. getInstance lazily creates one IiLlLiL under a
 * shared lock. Its looper is the "GoogleApiHandler" thread's when the static flag iilLiILi is set,
 * and otherwise the main looper. getOrStartHandlerThread creates and starts that thread once.
 * iilLiILi packs its arguments into a ConnectionKey and hands it, with the connection and tag, to
 * the subclass's IlLL11iiiIlLL.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.concurrent.Executor;

import unnamed.ConnectionKey;

@KeepForSdk
public abstract class GmsClientSupervisor {
   /**
    * One lock guards both lazy creations, so concurrent callers share a single thread and a single
    * supervisor.
    */
   private static final Object i1iL1ILlll1lL = new Object();
   @VisibleForTesting
   @Nullable
   static HandlerThread IlLL11iiiIlLL = null;
   @Nullable
   private static IiLlLiL IIILLlIi1IilI = null;
   /**
    * Chooses the looper for the supervisor. It is only read once, when the instance is first
    * created.
    */
   private static boolean iilLiILi = false;
   private static int i1lLLiILI = 4225;

   @NonNull
   @KeepForSdk
   public static HandlerThread getOrStartHandlerThread() {
      // Checking and starting under the lock keeps two threads from each starting their own
      // HandlerThread.
      synchronized(i1iL1ILlll1lL) {
         HandlerThread thread = IlLL11iiiIlLL;
         if (thread != null) {
            return thread;
         }

         IlLL11iiiIlLL = new HandlerThread("GoogleApiHandler", 9);
         IlLL11iiiIlLL.start();
         return IlLL11iiiIlLL;
      }
   }

   @NonNull
   @KeepForSdk
   public static GmsClientSupervisor getInstance(@NonNull Context context) {
      synchronized(i1iL1ILlll1lL) {
         if (IIILLlIi1IilI == null) {
            // Keeps the application context instead of the caller's context, so the long-lived
            // singleton does not hold a shorter-lived one.
            IIILLlIi1IilI = new IiLlLiL(context.getApplicationContext(), iilLiILi ? getOrStartHandlerThread().getLooper() : context.getMainLooper());
         }
      }

      // Read after the lock is released. The shown code never reassigns the field once it is set.
      return IIILLlIi1IilI;
   }

   @KeepForSdk
   public static int getDefaultBindFlags() {
      return i1lLLiILI;
   }

   public final void iilLiILi(@NonNull String serviceName, @NonNull String packageName, int flags, @NonNull ServiceConnection connection, @NonNull String tag, boolean flag) {
      // The sixth argument goes into the ConnectionKey, so connections that differ only in that
      // flag get separate keys.
      this.IlLL11iiiIlLL(new ConnectionKey(serviceName, packageName, flags, flag), connection, tag);
   }

   protected abstract boolean II1IlLi1iL(ConnectionKey key, ServiceConnection connection, String tag, @Nullable Executor executor);

   protected abstract void IlLL11iiiIlLL(ConnectionKey key, ServiceConnection connection, String tag);
}
