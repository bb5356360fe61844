/*
 * Singleton ServiceHandler that throws through Errors.forValue like ExceptionThrowingAdapter. Its
 * initializer registers a shallower descriptor: FieldTag(1) bound to Protobuf, wrapped with 2,
 * then bound once more.
 */
package unnamed;

public final class ExceptionThrowingSink implements ServiceHandler {
    public static final ExceptionThrowingSink INSTANCE = new ExceptionThrowingSink();

    static {
        Descriptors.register(
                Descriptors.bind(
                        Protobuf.class,
                        Descriptors.wrap(
                                Descriptors.bind(Protobuf.class, new FieldTag(1)),
                                2
                        )
                ));
    }

    @Override
    public final void fail(Object value, Object context) {
        throw Errors.forValue(value);
    }
}
