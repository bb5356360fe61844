// Stand-in for a library holder of a callback future.
package unnamed;

public class FutureWrapper {
    public Object future;
}
