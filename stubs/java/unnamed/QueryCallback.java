// Stand-in for Google Mobile Ads' QueryInfoGenerationCallback.
package unnamed;

public interface QueryCallback {
}
