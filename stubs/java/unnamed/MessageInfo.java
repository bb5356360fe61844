// Stand-in for protobuf-lite RawMessageInfo (renamed copy): plain library internal.
package unnamed;

public class MessageInfo {
    public MessageInfo(MessageSchema defaultInstance, String info, Object[] objects) {
    }
}
