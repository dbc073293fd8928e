/*
 * Completion listener tied to one TaskCompletionSource. When the task finishes, it removes that
 * source from the collection that iilLiILi.i1lLLiILI returns for the owner, whether the task
 * succeeded or failed.
 */
package com.google.android.gms.common.api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

final class IlLL11iiiIlLL implements OnCompleteListener {
   final iilLiILi i1iL1ILlll1lL;
   final TaskCompletionSource i1lLLiILI;

   IlLL11iiiIlLL(iilLiILi owner, TaskCompletionSource source) {
      this.i1iL1ILlll1lL = owner;
      this.i1lLLiILI = source;
   }

   @Override
   public final void onComplete(@NonNull Task task) {
      // Runs for every completion outcome, so the owner's collection never keeps a source whose
      // task has ended.
      iilLiILi.i1lLLiILI(this.i1iL1ILlll1lL).remove(this.i1lLLiILI);
   }
}
