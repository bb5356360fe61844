package unnamed;

/** String joining helpers. */
public final class FileNames {
    private FileNames() {}

    public static String buildPattern(String a, String b, String c) {
        return a + b + c;
    }

    public static void appendWrapped(StringBuilder builder, String prefix, String value, String suffix) {
        builder.append(prefix).append(value).append(suffix);
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String concat(String... parts) {
        return String.join("", parts);
    }

    /** Protobuf-lite method number to its 0-based switch index. */
    public static int toIndex(int method) {
        return method - 1;
    }

    public static int A(int method) {
        return method - 1;
    }

    /** Appends value and suffix, then returns the whole text. */
    public static String o(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder builderFor(String prefix) {
        return new StringBuilder(prefix);
    }
}
