// Stand-in for Firebase Qualified key: plain library internal.
package unnamed;

public class Qualified {
}
