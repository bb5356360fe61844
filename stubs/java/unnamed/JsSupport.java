// Stand-in for Google Mobile Ads' cached evaluateJavascript support flag.
package unnamed;

public final class JsSupport {
    public static Boolean evaluateSupported;
}
