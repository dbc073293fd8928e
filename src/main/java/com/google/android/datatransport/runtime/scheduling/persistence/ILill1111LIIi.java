/*
 * Supplies an i1iL1ILlll1lL by passing IIILLlIi1IilI.IlLL11iiiIlLL() and a message for a null
 * result to ill1Lll.IIILLlIi1IilI. get() delegates to the static method.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

import unnamed.ill1Lll;

public final class ILill1111LIIi implements Factory<i1iL1ILlll1lL> {
  @Override
  public i1iL1ILlll1lL get() {
    return IIILLlIi1IilI();
  }

  public static i1iL1ILlll1lL IIILLlIi1IilI() {
    return ill1Lll.IIILLlIi1IilI(IIILLlIi1IilI.IlLL11iiiIlLL(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the one shared factory. It is held in a nested holder class, so the JVM creates it
   * lazily on first call, and only once.
   */
  public static ILill1111LIIi i1lLLiILI() {
    return i1lLLiILI.i1lLLiILI;
  }

  private static final class i1lLLiILI {
    private static final ILill1111LIIi i1lLLiILI = new ILill1111LIIi();
  }
}
