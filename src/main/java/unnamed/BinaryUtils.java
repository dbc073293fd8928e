package unnamed;

import java.util.List;

/**
 * Reads the media engine's thumbnail files and finds frames by time.
 */
public final class BinaryUtils {

    private BinaryUtils() {
    }

    /**
     * The first four bytes as a big-endian int, the order DataOutputStream.writeInt writes.
     */
    public static int readInt(byte[] bytes) {
        return ((bytes[0] & 0xff) << 24) | ((bytes[1] & 0xff) << 16) | ((bytes[2] & 0xff) << 8) | (bytes[3] & 0xff);
    }

    /**
     * Index of the last value at or before target in an ascending list, or -1 when the list is
     * empty or target comes before its first value.
     */
    public static int findIndex(List<Integer> sorted, int target) {
        int low = 0;
        int high = sorted.size() - 1;
        int found = -1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (sorted.get(mid) <= target) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return found;
    }
}
