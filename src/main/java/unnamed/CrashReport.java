package unnamed;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

/**
 * Fields are assigned as passed: the maps and list are not copied, so later changes by the caller
 * show through here.
 */
public final class CrashReport {
    /**
     * The name of the crash report.
     */
    public final String eventName;

    /**
     * The timestamp of the crash report.
     */
    public final long timestampMs;

    /**
     * The message associated with the crash report.
     */
    public final String message;

    /**
     * Additional details about the crash report.
     */
    public final String details;

    /**
     * The cause of the crash report.
     */
    public final Throwable cause;

    /**
     * Key-value parameters of the crash report.
     */
    public final Map<String, String> stringParams;

    /**
     * Additional key-value parameters of the crash report.
     */
    public final Map<String, String> extraParams;

    public final List<LogEntry> breadcrumbs;

    /**
     * Only eventName is annotated non-null, and no argument is checked at runtime; any other field
     * may be null.
     */
    public CrashReport(
            @NonNull String eventName,
            long timestampMs,
            String message,
            String details,
            Throwable cause,
            Map<String, String> stringParams,
            Map<String, String> extraParams,
            List<LogEntry> breadcrumbs) {
        this.eventName = eventName;
        this.timestampMs = timestampMs;
        this.message = message;
        this.details = details;
        this.cause = cause;
        this.stringParams = stringParams;
        this.extraParams = extraParams;
        this.breadcrumbs = breadcrumbs;
    }
}
