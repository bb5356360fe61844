// Stand-in for Google Mobile Ads' event sink.
package unnamed;

public interface EventSink {
    void record(long time, String event);
}
