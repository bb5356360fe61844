// Stand-in for a Google Mobile Ads event.
package unnamed;

public class AdEvent {
}
