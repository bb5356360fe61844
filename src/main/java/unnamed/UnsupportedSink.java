/*
 * Singleton ServiceHandler whose accept always throws the exception built by
 * Exceptions.unsupported for its first argument. Loading the class also registers a Protobuf entry
 * once, in its static block.
 */
package unnamed;

public final class UnsupportedSink implements ServiceHandler {

    public static final UnsupportedSink INSTANCE = new UnsupportedSink();

    static {
        Registrations.register(Registrations.entry(Protobuf.class, new EntryFactory(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Exceptions.unsupported(obj);
    }
}
