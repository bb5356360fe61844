// Stand-in for a gms measurement parcel (ListenerOptionsParcel).
package unnamed;

public class ListenerOptionsParcel {
}
