// Stand-in for Google Mobile Ads' preloaded ad info with weight and priority.
package unnamed;

public class ExtendedAdInfo extends AdInfo {
    public double weight;
    public int priority;
}
