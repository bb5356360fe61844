// Stand-in for Google Mobile Ads' JavaScript engine config.
package unnamed;

public class EngineConfig {
}
