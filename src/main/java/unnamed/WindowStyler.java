package unnamed;

/**
 * SystemBarHelper under the name the background editor uses.
 */
public class WindowStyler extends SystemBarHelper {
    private WindowStyler() {
        super(null);
    }
}
