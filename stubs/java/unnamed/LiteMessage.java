// Stand-in for protobuf-lite's GeneratedMessageLite (renamed); bo6 is the same runtime under its obfuscated name.
package unnamed;

public abstract class LiteMessage extends MessageSchema {
    public static void registerDefault(Class type, LiteMessage defaultInstance) {
    }

    public static void registerDefaultInstance(Class type, LiteMessage defaultInstance) {
        registerDefault(type, defaultInstance);
    }

    public Object newBuilderInstance() {
        return null;
    }

    public Object dispatchMethod(int method) {
        return null;
    }

    public Object dispatchMethod(int method, LiteMessage arg) {
        return null;
    }

    public Object dynamicMethod(int method, LiteMessage arg) {
        return null;
    }
}
