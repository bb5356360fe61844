// Stand-in for a Google Mobile Ads visibility-tracked item.
package unnamed;

public class TrackedItem {
}
