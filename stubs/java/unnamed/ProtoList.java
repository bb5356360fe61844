// Stand-in for protobuf-lite's Internal.ProtobufList (renamed).
package unnamed;

public interface ProtoList {
}
