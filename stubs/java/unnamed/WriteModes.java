// Stand-in for kotlinx.serialization's switchMode.
package unnamed;

public final class WriteModes {
    public static WriteMode switchMode(JsonFormat format, Descriptor descriptor) {
        return WriteMode.OBJ;
    }
}
