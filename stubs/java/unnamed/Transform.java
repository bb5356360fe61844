// Stand-in for a library transform.
package unnamed;

public interface Transform {
}
