// Stand-in for a Google Mobile Ads boolean flag.
package unnamed;

public class BooleanFlag {
}
