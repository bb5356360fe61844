// Stand-in for a gms measurement parcel (AppMetadataParcel).
package unnamed;

public class AppMetadataParcel {
}
