// Stand-in for Google Mobile Ads' load result.
package unnamed;

public class LoadResult {
}
