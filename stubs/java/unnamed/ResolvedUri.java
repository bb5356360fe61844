// Stand-in for a gms measurement storage URI resolved to its backend.
package unnamed;

public class ResolvedUri {
    public Object backend;
    public Object uri;
}
