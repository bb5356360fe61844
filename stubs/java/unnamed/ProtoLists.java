// Stand-in for protobuf-lite's empty list holder (renamed).
package unnamed;

public final class ProtoLists {
    public static ProtoList EMPTY;
}
