// Stand-in for Google Mobile Ads' init parameters.
package unnamed;

public class InitParams {
    public Object value;
}
