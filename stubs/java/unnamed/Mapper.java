// Stand-in for a Dagger-bound SDK mapper: plain library internal.
package unnamed;

public class Mapper {
    public Mapper(int kind) {
    }
}
