// Stand-in for Firebase Qualified key (obfuscated): plain library internal.
package unnamed;

public class Qualified {
}
