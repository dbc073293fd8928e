/*
 * Thin static wrappers over Android's Gravity helpers. One resolves relative gravity for a layout
 * direction, and one places a w-by-h rectangle inside a container, writing the result into
 * outRect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityUtils {
   public static int toAbsoluteGravity(int gravity, int layoutDirection) {
      return Gravity.getAbsoluteGravity(gravity, layoutDirection);
   }

   public static void applyGravity(int gravity, int w, int h, Rect container, Rect outRect, int layoutDirection) {
      Gravity.apply(gravity, w, h, container, outRect, layoutDirection);
   }
}
