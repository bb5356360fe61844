// Stand-in for protobuf-lite's GeneratedMessageLite under its obfuscated name (LiteMessage's members).
package unnamed;

public abstract class bo6 extends LiteMessage {
    public static void t(Class type, bo6 defaultInstance) {
        registerDefault(type, defaultInstance);
    }

    public static bo6 m(bo6 defaultInstance, Object data, Object extensionRegistry) {
        return null;
    }

    public Object q() {
        return newBuilderInstance();
    }

    public bp6 o() {
        return null;
    }

    public Object v(int method, bo6 arg) {
        return null;
    }
}
