package unnamed;

/** String building helpers. */
public final class Strings {
    private Strings() {}

    /** A builder holding the parts joined. */
    public static StringBuilder build(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) builder.append(part);
        return builder;
    }
}
