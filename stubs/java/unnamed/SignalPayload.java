// Stand-in for Google Mobile Ads' signal payload.
package unnamed;

public class SignalPayload {
}
