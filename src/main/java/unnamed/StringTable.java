package unnamed;

/**
 * The app's own strings are kept out of the source and looked up by id. This build has no table
 * behind the ids: each id stands for itself, as an opaque token made of its digits, so that a
 * value written under one id is read back under the same id.
 */
public final class StringTable {

    private StringTable() {
    }

    public static String resolveString(long id) {
        return String.valueOf(id);
    }
}
