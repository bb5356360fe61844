// Stand-in for Google Mobile Ads' event source.
package unnamed;

public class EventSource {
}
