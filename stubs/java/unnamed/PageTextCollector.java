// Stand-in for Google Mobile Ads' page-text collector.
package unnamed;

public class PageTextCollector {
}
