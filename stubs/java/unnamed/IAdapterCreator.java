// Stand-in for the Google Mobile Ads adapter creator interface (obfuscated).
package unnamed;

public interface IAdapterCreator {
}
