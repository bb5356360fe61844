// Stand-in for a library's entry key base.
package unnamed;

public class BaseKey {
}
