// Stand-in for shrunken library string helpers.
package unnamed;

public final class CommonHelpers {
    public static String joinIndexed(StringBuilder sb, String a, int b, String c, int d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }
}
