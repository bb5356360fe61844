// Stand-in for Kotlin AbstractPlatformRandom: plain library internal.
package unnamed;

public abstract class PlatformRandomBase {
    public abstract java.util.Random getRandom();
}
