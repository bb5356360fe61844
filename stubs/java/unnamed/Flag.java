// Stand-in for Google Mobile Ads' flag.
package unnamed;

public class Flag {
}
