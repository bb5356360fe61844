// Stand-in for a gms measurement parcel (EventParcel).
package unnamed;

public class EventParcel {
}
