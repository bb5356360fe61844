// Stand-in for Google Mobile Ads' queued ping record.
package unnamed;

public class RequestConfig {
    public RequestConfig(int count, long time, String id, String url) {
    }
}
