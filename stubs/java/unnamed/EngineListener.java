// Stand-in for Google Mobile Ads' JavaScript engine listener.
package unnamed;

public interface EngineListener {
}
