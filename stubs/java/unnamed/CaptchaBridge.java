// Stand-in for the hCaptcha SDK's web-view bridge: its web view and listener.
package unnamed;

public class CaptchaBridge {
    public Object webView;
    public Object listener;
}
