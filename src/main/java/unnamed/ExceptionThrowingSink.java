package unnamed;

public final class ExceptionThrowingSink implements ServiceHandler {
    public static final ExceptionThrowingSink INSTANCE = new ExceptionThrowingSink();

    static {
        Descriptors.register(
                Annotations.attach(
                        TagAnnotation.class,
                        Descriptors.nest(
                                Annotations.attach(TagAnnotation.class, new TagAnnotationImpl(1)),
                                2
                        )
                ));
    }

    @Override
    public final void fail(Object value, Object context) {
        throw Errors.forValue(value);
    }
}
