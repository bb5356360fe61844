// Stand-in for protobuf-lite RawMessageInfo (renamed copy): plain library internal.
package unnamed;

public class SchemaInfo {
    public SchemaInfo(MessageSchema defaultInstance, String info, Object[] objects) {
    }
}
