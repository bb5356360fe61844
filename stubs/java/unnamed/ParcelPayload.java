// Stand-in for a gms parcelable payload (renamed): plain library internal.
package unnamed;

public class ParcelPayload {
}
