// Stand-in for a gms measurement parcel (JobParcel).
package unnamed;

public class JobParcel {
}
