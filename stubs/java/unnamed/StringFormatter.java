// Stand-in for Guava's Strings.lenientFormat.
package unnamed;

public final class StringFormatter {
    public static String format(String template, Object... args) {
        return template.replace("%s", args.length > 0 ? String.valueOf(args[0]) : "%s");
    }
}
