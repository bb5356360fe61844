// Stand-in for Google Mobile Ads request info.
package unnamed;

public class RequestInfo {
}
