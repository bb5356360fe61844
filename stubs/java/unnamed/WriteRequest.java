// Stand-in for a library write request on a data channel.
package unnamed;

public class WriteRequest {
    public int requestId;

    public WriteRequest(DataChannel channel, byte[] bytes) {
    }

    public void execute() {
    }
}
