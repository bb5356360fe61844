// Stand-in for the Google Mobile Ads debug dialog helper.
package unnamed;

public class DialogStarter {
}
