// Stand-in for Google Mobile Ads' JavaScript engine load state.
package unnamed;

public class EngineLoadState {
    public long startTime;
    public Object latencies;
    public Object engine;
    public Object listener;
    public Object config;
}
