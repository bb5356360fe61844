// Stand-in for Google Mobile Ads' ping send options.
package unnamed;

public class SendOptions {
}
