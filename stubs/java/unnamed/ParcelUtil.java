// Stand-in for a Play services parcel helper.
package unnamed;

public final class ParcelUtil {
    public static final int version = 0;
}
