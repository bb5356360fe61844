// Stand-in for Google Mobile Ads' event target.
package unnamed;

public class EventTarget {
}
