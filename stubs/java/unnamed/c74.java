// Stand-in for a Kotlin internal constant holder (obfuscated): plain library internal.
package unnamed;

public final class c74 {
    public static final Object H = new Object();
}
