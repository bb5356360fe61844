// Stand-in for the Google Mobile Ads adapter creator interface.
package unnamed;

public interface IAdapterCreator {
}
