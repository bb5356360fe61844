// Stand-in for a library holder of a message channel.
package unnamed;

public class ChannelHolder {
    public Channel channel;

    public interface Channel {
        void dispatch(String message, DispatchCallback callback);
    }
}
