// Stand-in for Firebase ComponentFactory: plain library internal.
package unnamed;

public interface ComponentFactory {
    Object e(fl3 container);
}
