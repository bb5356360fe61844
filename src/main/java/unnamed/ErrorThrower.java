/*
 * Shared singleton handler whose handle never returns normally. It throws what Errors.forValue
 * builds from the first argument and ignores the second; loading the class also registers a
 * descriptor.
 */
package unnamed;

public final class ErrorThrower implements ServiceHandler
{
    public static final ErrorThrower INSTANCE;
    
    static {
        INSTANCE = new ErrorThrower();
        Descriptors.register(Descriptors.bind(Protobuf.class, Descriptors.wrap(Descriptors.bind(Protobuf.class, Descriptors.wrap(Descriptors.bind(Protobuf.class, new FieldTag(1)), 2)), 3)));
    }
    
    @Override
    public final void handle(final Object o, final Object o2) {
        throw Errors.forValue(o);
    }
}
