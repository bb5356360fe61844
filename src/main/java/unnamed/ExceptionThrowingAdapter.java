/*
 * A stateless singleton ServiceHandler whose fail method ends by throwing the exception that
 * Errors.forValue builds from the value, ignoring the context. When the class is first
 * initialized, it registers a nested descriptor assembled with Descriptors.
 */
package unnamed;

public final class ExceptionThrowingAdapter implements ServiceHandler {
    /**
     * One shared instance is enough because the class keeps no fields of its own.
     */
    public static final ExceptionThrowingAdapter INSTANCE = new ExceptionThrowingAdapter();

    static {
        // Runs once, at class initialization. The descriptor is built from the inside out:
        // FieldTag(1) is bound to Protobuf, then the result is wrapped and rebound four times with
        // the numbers 2 through 5, giving five Protobuf bindings in total.
        Descriptors.register(
                Descriptors.bind(
                        Protobuf.class,
                        Descriptors.wrap(
                                Descriptors.bind(
                                        Protobuf.class,
                                        Descriptors.wrap(
                                                Descriptors.bind(
                                                        Protobuf.class,
                                                        Descriptors.wrap(
                                                                Descriptors.bind(
                                                                        Protobuf.class,
                                                                        Descriptors.wrap(
                                                                                Descriptors.bind(Protobuf.class, new FieldTag(1)),
                                                                                2
                                                                        )
                                                                ),
                                                                3
                                                        )
                                                ),
                                                4
                                        )
                                ),
                                5
                        )
                ));
    }

    @Override
    public final void fail(Object value, Object context) {
        // The value is not inspected here. Errors.forValue builds the exception, and the throw
        // means this method never returns normally.
        throw Errors.forValue(value);
    }
}
