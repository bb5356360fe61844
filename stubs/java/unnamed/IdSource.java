// Stand-in for an SDK scheduler's id source.
package unnamed;

public interface IdSource {
    int next();
}
