package unnamed;

/**
 * SystemBarHelper under the name the progress dialogs use.
 */
public class SystemBarConfig extends SystemBarHelper {
    private SystemBarConfig() {
        super(null);
    }
}
