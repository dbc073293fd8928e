/*
 * Runnable that calls IIILLlIi1IilI on the captured init callback whenever something runs it.
 */
package androidx.emoji2.text;

public final class IlLL11iiiIlLL implements Runnable {
  public final iLIIL1IiL1i.i1iL1ILlll1lL i1lLLiILI;

  public IlLL11iiiIlLL(iLIIL1IiL1i.i1iL1ILlll1lL initCallback) {
    i1lLLiILI = initCallback;
  }

  @Override
  public final void run() {
    i1lLLiILI.IIILLlIi1IilI();
  }
}
