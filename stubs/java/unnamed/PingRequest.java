// Stand-in for Google Mobile Ads' ping request.
package unnamed;

public class PingRequest {
    public SourceConfig config;
    public SessionInfo session;
    public SendOptions options;
    public PendingStore store;
    public Source source;

    public static class Source {
        public String id;
    }
}
