// Stand-in for Google Mobile Ads' offline ping sender.
package unnamed;

public class PingSender {
}
