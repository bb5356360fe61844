// Stand-in for protobuf-lite ProtobufArrayList (renamed): plain library internal.
package unnamed;

public final class ArrayProtoList implements ProtoList {
    public static final ArrayProtoList EMPTY = new ArrayProtoList();
}
