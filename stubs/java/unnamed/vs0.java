// Stand-in for a Firebase App Check dependency (obfuscated): plain library internal.
package unnamed;

public class vs0 {
}
