// Stand-in for the Google Mobile Ads event info.
package unnamed;

public class AdEventInfo {
}
