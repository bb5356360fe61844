// Stand-in for firebase-appcheck's token parsing; nothing is parsed here.
package unnamed;

public final class TokenParser {
    public static Object parseDefaultToken(String token) {
        return null;
    }

    public static Object parseUnknownToken(String token) {
        return null;
    }
}
