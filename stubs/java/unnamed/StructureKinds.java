// Stand-in for kotlinx.serialization's StructureKind values.
package unnamed;

public final class StructureKinds {
    public static final SerialKind CLASS = new SerialKind();
    public static final SerialKind OBJECT = new SerialKind();
}
