// Stand-in for Kotlin's Unit (renamed).
package unnamed;

public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();
}
