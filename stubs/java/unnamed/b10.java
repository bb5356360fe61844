// Stand-in for an obfuscated library helper class (string appends, method index).
package unnamed;

public final class b10 {
    public static void u(StringBuilder sb, String first, String second, String third) {
        sb.append(first).append(second).append(third);
    }

    public static int A(int method) {
        return method - 1;
    }
}
