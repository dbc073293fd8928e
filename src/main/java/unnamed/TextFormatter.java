package unnamed;

import java.util.Locale;

/**
 * The audio picker's format label: a file's extension in capitals ("MP3").
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    public static String format(String format) {
        return format == null ? "" : format.toUpperCase(Locale.US);
    }
}
