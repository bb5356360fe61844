// Stand-in for kotlinx.serialization's JsonNamingStrategy lookup.
package unnamed;

public final class NamingStrategies {
    public static Object forDescriptor(JsonFormat format, Descriptor descriptor) {
        return null;
    }
}
