/*
 * Supplies a String by passing IIILLlIi1IilI.i1lLLiILI() and a message for a null result to
 * ill1Lll.IIILLlIi1IilI. get() delegates to the static method.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import unnamed.ill1Lll;

public final class IlLL11iiiIlLL implements Factory<String> {
  @Override
  public String get() {
    return i1iL1ILlll1lL();
  }

  public static String i1iL1ILlll1lL() {
    return ill1Lll.IIILLlIi1IilI(IIILLlIi1IilI.i1lLLiILI(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The shared instance lives in a nested holder class that is only initialized on the first call
   * here, so it is created once.
   */
  public static IlLL11iiiIlLL i1lLLiILI() {
    return i1lLLiILI.i1lLLiILI;
  }

  private static final class i1lLLiILI {
    private static final IlLL11iiiIlLL i1lLLiILI = new IlLL11iiiIlLL();
  }
}
