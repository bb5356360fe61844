// Stand-in for firebase-encoders' AtProtobuf.ProtobufImpl (renamed): a field tag of a given number.
package unnamed;

public class FieldTag {
    public FieldTag(int tag) {
    }
}
