// Stand-in for Google Mobile Ads' JavaScript engine.
package unnamed;

public class JsEngine {
}
