package util;

/** String helpers of the generated hashCode and query code. */
public final class StringUtils {
    private StringUtils() {
    }

    /** One step of a generated hashCode: adds the hash of {@code value} to {@code hash}, then multiplies. */
    public static int combine(int hash, int multiplier, String value) {
        // A null value adds 0, so a null field still hashes. Example: combine(1, 31, "a") = (1 +
        // 97) * 31 = 3038.
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String joinPath(String directory, String name) {
        // No separator is added; the directory must already end with one.
        return directory + name;
    }
}
