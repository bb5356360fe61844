// Stand-in for Google Mobile Ads' result sink (value dispatch).
package unnamed;

public interface ResultSink {
    void dispatch(Object value);
}
