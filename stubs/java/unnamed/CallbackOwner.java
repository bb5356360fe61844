// Stand-in for Google Mobile Ads' callback owner.
package unnamed;

public class CallbackOwner {
}
