// Stand-in for a Kotlin collection marker (obfuscated): plain library internal.
package unnamed;

public interface er4 {
}
