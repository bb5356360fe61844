// Stand-in for a library data channel.
package unnamed;

public class DataChannel {
}
