package unnamed;

public final class ExceptionThrowingSink implements ServiceHandler {
    public static final ExceptionThrowingSink INSTANCE = new ExceptionThrowingSink();

    static {
        Descriptors.register(
                Descriptors.bind(
                        TypeTokenB.class,
                        Descriptors.wrap(
                                Descriptors.bind(TypeTokenB.class, new FieldTag(1)),
                                2
                        )
                ));
    }

    @Override
    public final void fail(Object value, Object context) {
        throw Errors.forValue(value);
    }
}
