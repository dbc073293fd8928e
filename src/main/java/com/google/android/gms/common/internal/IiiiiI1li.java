package com.google.android.gms.common.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import unnamed.ConnectionKey;

/**
 * Tracks one service binding for a ConnectionKey on behalf of the IiLlLiL manager. Callers
 * register connections in a map, and iilLiILi starts the bind. The ServiceConnection callbacks
 * record the binder and component and forward them to every registered wrapper. An int state is 2
 * at rest, 3 while a bind is pending and 1 once connected. A handler message 1 keyed by the
 * ConnectionKey is posted after a successful bind request and cancelled on connect, disconnect or
 * unbind. The callbacks hold the manager's lock while they change state.
 */
final class IiiiiI1li implements ServiceConnection, zzs {
   final IiLlLiL ILill1111LIIi;
   private final ConnectionKey iilLiILi;
   /**
    * Maps each caller's connection to the connection that actually receives callbacks. Add, remove
    * and lookup go by the key, while forwarding iterates the values.
    */
   private final Map<ServiceConnection, ServiceConnection> i1lLLiILI;
   private int i1iL1ILlll1lL;
   private boolean IIILLlIi1IilI;
   @Nullable
   private IBinder IlLL11iiiIlLL;
   private ComponentName II1IlLi1iL;

   public IiiiiI1li(IiLlLiL manager, ConnectionKey key) {
      this.ILill1111LIIi = manager;
      this.iilLiILi = key;
      this.i1lLLiILI = new HashMap<>();
      // Starts in state 2, the same value restored after a failed bind, a disconnect or an unbind.
      this.i1iL1ILlll1lL = 2;
   }

   public final void II1IlLi1iL(ServiceConnection connection, String tag) {
      this.i1lLLiILI.remove(connection);
   }

   @Nullable
   public final IBinder IIILLlIi1IilI() {
      return this.IlLL11iiiIlLL;
   }

   public final void ILill1111LIIi(String tag) {
      // Cancels the pending message 1 before unbinding, so it cannot fire for a binding that has
      // already been released.
      IiLlLiL.iLIIIIilI1ilI(this.ILill1111LIIi).removeMessages(1, this.iilLiILi);
      IiLlLiL.iLIIL1IiL1i(this.ILill1111LIIi).IIILLlIi1IilI(IiLlLiL.iLlll1lIIL(this.ILill1111LIIi), this);
      this.IIILLlIi1IilI = false;
      this.i1iL1ILlll1lL = 2;
   }

   public final void IlLL11iiiIlLL(ServiceConnection connection, ServiceConnection wrapped, String tag) {
      this.i1lLLiILI.put(connection, wrapped);
   }

   public final ComponentName i1iL1ILlll1lL() {
      return this.II1IlLi1iL;
   }

   public final int i1lLLiILI() {
      return this.i1iL1ILlll1lL;
   }

   public final boolean iLIIIIilI1ilI() {
      return this.i1lLLiILI.isEmpty();
   }

   public final boolean iLIIL1IiL1i() {
      return this.IIILLlIi1IilI;
   }

   public final boolean iLlll1lIIL(ServiceConnection connection) {
      return this.i1lLLiILI.containsKey(connection);
   }

   public final void iilLiILi(String tag, @Nullable Executor executor) {
      this.i1iL1ILlll1lL = 3;
      // Sets state 3 before calling bind. The bind result is stored, so iLIIL1IiL1i() tells
      // whether the bind request was accepted.
      this.IIILLlIi1IilI = IiLlLiL.iLIIL1IiL1i(this.ILill1111LIIi).IlLL11iiiIlLL(IiLlLiL.iLlll1lIIL(this.ILill1111LIIi), tag, this.iilLiILi.getIntent(IiLlLiL.iLlll1lIIL(this.ILill1111LIIi)), this, this.iilLiILi.getFlags(), executor);
      if (this.IIILLlIi1IilI) {
         Message message = IiLlLiL.iLIIIIilI1ilI(this.ILill1111LIIi).obtainMessage(1, this.iilLiILi);
         // Posts message 1 for this key after the manager's ILill1111LIIi delay. Both service
         // callbacks remove it, so it only stays queued if neither arrives first.
         IiLlLiL.iLIIIIilI1ilI(this.ILill1111LIIi).sendMessageDelayed(message, IiLlLiL.ILill1111LIIi(this.ILill1111LIIi));
      } else {
         this.i1iL1ILlll1lL = 2;

         try {
            // A rejected bind is still followed by an unbind. An IllegalArgumentException from it
            // is ignored, so the method returns normally with state 2.
            IiLlLiL.iLIIL1IiL1i(this.ILill1111LIIi).IIILLlIi1IilI(IiLlLiL.iLlll1lIIL(this.ILill1111LIIi), this);
         } catch (IllegalArgumentException e) {
            ;
         }
      }

   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      synchronized(IiLlLiL.IIiLLLI1IIi11(this.ILill1111LIIi)) {
         IiLlLiL.iLIIIIilI1ilI(this.ILill1111LIIi).removeMessages(1, this.iilLiILi);
         this.IlLL11iiiIlLL = binder;
         this.II1IlLi1iL = name;

         // Wrapped connections are notified before the state becomes 1, all while the manager's
         // lock is held.
         for (ServiceConnection connection : this.i1lLLiILI.values()) {
            connection.onServiceConnected(name, binder);
         }

         this.i1iL1ILlll1lL = 1;
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      synchronized(IiLlLiL.IIiLLLI1IIi11(this.ILill1111LIIi)) {
         IiLlLiL.iLIIIIilI1ilI(this.ILill1111LIIi).removeMessages(1, this.iilLiILi);
         // The binder is cleared, but the component name is still taken from the callback.
         this.IlLL11iiiIlLL = null;
         this.II1IlLi1iL = name;

         for (ServiceConnection connection : this.i1lLLiILI.values()) {
            connection.onServiceDisconnected(name);
         }

         this.i1iL1ILlll1lL = 2;
      }
   }
}
