// Stand-in for Google Mobile Ads' dispatch request.
package unnamed;

public class DispatchRequest {
}
