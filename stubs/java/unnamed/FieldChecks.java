// Stand-in for a protobuf-lite enum verifier (renamed).
package unnamed;

public final class FieldChecks {
    public static Object DEFAULT;
}
