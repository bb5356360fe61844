// Stand-in for protobuf-lite GeneratedMessageLite (obfuscated copy of LiteMessage, hook m): plain library internal.
package unnamed;

public abstract class s35 extends LiteMessage {
    public static void h(Class type, s35 defaultInstance) {
        registerDefault(type, defaultInstance);
    }

    public Object m(int method, s35 arg) {
        return null;
    }
}
