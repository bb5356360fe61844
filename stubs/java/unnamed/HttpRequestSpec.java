// Stand-in for Google Mobile Ads' HTTP request description.
package unnamed;

public final class HttpRequestSpec {
    public String url;
}
