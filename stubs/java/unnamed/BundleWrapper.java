// Stand-in for a Play services task wrapper.
package unnamed;

public interface BundleWrapper {
    boolean isReady();

    Object getValue();
}
