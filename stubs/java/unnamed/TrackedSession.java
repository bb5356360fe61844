// Stand-in for an OM SDK ad session (renamed): plain library internal.
package unnamed;

public class TrackedSession {
    public WebViewBridge bridge;
    public String id;
}
