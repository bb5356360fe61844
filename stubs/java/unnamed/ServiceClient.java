// Stand-in for a Play services client.
package unnamed;

public interface ServiceClient {
    Object service();
}
