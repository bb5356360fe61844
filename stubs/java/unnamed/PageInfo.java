// Stand-in for Google Mobile Ads' page info.
package unnamed;

public class PageInfo {
}
