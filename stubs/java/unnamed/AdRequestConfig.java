// Stand-in for Google Mobile Ads' AdRequest.Builder: nothing to configure here.
package unnamed;

public class AdRequestConfig {
    public final int kind;

    public AdRequestConfig(int kind) {
        this.kind = kind;
    }

    public Object params;

    public AdRequestConfig(RequestBuilder builder) {
        this.kind = 0;
        this.params = builder;
    }
}
