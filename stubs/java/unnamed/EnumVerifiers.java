// Stand-in for protobuf-lite generated enum verifiers: plain library internal.
package unnamed;

public final class EnumVerifiers {
    public static final Object CODE_VERIFIER = new Object();
}
