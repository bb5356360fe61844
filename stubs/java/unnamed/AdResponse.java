// Stand-in for the Google Mobile Ads ad response parcel.
package unnamed;

public class AdResponse {
}
