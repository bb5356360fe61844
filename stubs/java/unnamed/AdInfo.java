// Stand-in for Google Mobile Ads ad info.
package unnamed;

public class AdInfo {
    public String requestId;
}
