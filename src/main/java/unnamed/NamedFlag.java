/*
 * An immutable pair of a flag name and its enabled state.
 */
package unnamed;

public final class NamedFlag {
   public final boolean enabled;
   public final String name;

   public NamedFlag(boolean enabled, String name) {
      this.enabled = enabled;
      this.name = name;
   }
}
