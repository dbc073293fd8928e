/*
 * Pairs a TaskCompletionSource of Boolean with an ILI1iil1ll value and exposes each through a
 * read-only getter.
 */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import unnamed.ILI1iil1ll;

final class ILill1111LIIi {
   private TaskCompletionSource<Boolean> i1iL1ILlll1lL;
   private ILI1iil1ll<?> i1lLLiILI;

   public final TaskCompletionSource<Boolean> i1iL1ILlll1lL() {
      return this.i1iL1ILlll1lL;
   }

   public final ILI1iil1ll<?> i1lLLiILI() {
      return this.i1lLLiILI;
   }
}
