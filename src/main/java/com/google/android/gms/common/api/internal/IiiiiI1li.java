/*
 * Base for API calls whose result is delivered through a TaskCompletionSource. execute runs the
 * subclass's iLlll1lIIL against the client and turns each kind of failure into an exception on
 * that task.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import unnamed.ApiCall;
import unnamed.I1iIl1iil;

abstract class IiiiiI1li<T> extends ApiCall {
   protected final TaskCompletionSource<T> i1iL1ILlll1lL;

   public IiiiiI1li(int type, TaskCompletionSource<T> completionSource) {
      super(type);
      this.i1iL1ILlll1lL = completionSource;
   }

   @Override
   public final void execute(Ill1L1lILi1<?> client) throws DeadObjectException {
      // A DeadObjectException is passed to fail and then rethrown, so the caller also learns the
      // binder is gone. Any other RemoteException is only passed to fail. A RuntimeException is
      // set on the task directly.
      try {
         this.iLlll1lIIL(client);
      } catch (DeadObjectException e) {
         this.fail(iIlIi1LIli.iilLiILi(e));
         throw e;
      } catch (RemoteException e) {
         this.fail(iIlIi1LIli.iilLiILi(e));
      } catch (RuntimeException e) {
         this.i1iL1ILlll1lL.trySetException(e);
      }
   }

   @Override
   public final void fail(@NonNull Exception exception) {
      // trySetException leaves a task that is already complete unchanged, so only the first
      // success or failure is kept.
      this.i1iL1ILlll1lL.trySetException(exception);
   }

   @Override
   public final void fail(@NonNull Status status) {
      // A Status failure is wrapped in an I1iIl1iil before it is set on the task.
      this.i1iL1ILlll1lL.trySetException(new I1iIl1iil(status));
   }

   protected abstract void iLlll1lIIL(Ill1L1lILi1<?> client) throws RemoteException;
}
