package unnamed;

/** String concatenation helpers that the shrinker outlined from the callers. */
public final class ab0 {
    private ab0() {}

    /** Returns first followed by second (for example a country code and a network code). */
    public static String g(String first, String second) {
        return first + second;
    }

    /** Appends the three parts to builder and returns its text. */
    public static String i(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
