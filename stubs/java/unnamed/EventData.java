// Stand-in for Google Mobile Ads' event data.
package unnamed;

public class EventData {
}
