/*
 * Wraps a compat unhandled-key listener so it can be registered where the platform
 * View.OnUnhandledKeyEventListener is expected, passing each call straight through.
 */
package androidx.core.view;

import android.view.KeyEvent;
import android.view.View;

/**
 * Class that adapts a {@link ViewCompat.OnUnhandledKeyEventListenerCompat} to a {@link
 * View.OnUnhandledKeyEventListener}.
 */
public final class IlLL11iiiIlLL implements View.OnUnhandledKeyEventListener {
  public final ViewCompat.OnUnhandledKeyEventListenerCompat i1lLLiILI;

  public IlLL11iiiIlLL(ViewCompat.OnUnhandledKeyEventListenerCompat listener) {
    this.i1lLLiILI = listener;
  }

  @Override
  public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
    // The wrapped listener's boolean result is returned unchanged.
    return i1lLLiILI.onUnhandledKeyEvent(view, event);
  }
}
