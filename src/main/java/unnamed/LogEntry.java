/*
 * Holds a log message with its timestamp and renders it as one line: the formatted time, a colon
 * and the message.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogEntry {
    public String message;
    public long timestamp;
    private static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    public LogEntry(String message, long timestamp) {
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        // Boxing the long makes the formatter read it as epoch milliseconds, so 0 prints as
        // 1970-01-01T00:00:00 plus the local zone offset.
        return DATE_FORMAT.format(Long.valueOf(timestamp)) + ": " + message + "\n";
    }
}
