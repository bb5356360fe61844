package unnamed;

/** Shows a payload host as a bare name: no scheme, path or surrounding spaces. */
public final class HostFormatter {
    private HostFormatter() {}

    public static String format(String host) {
        if (host == null) return "";
        String h = host.trim().replaceFirst("(?i)^[a-z]+://", "");
        int slash = h.indexOf('/');
        return slash >= 0 ? h.substring(0, slash) : h;
    }
}
