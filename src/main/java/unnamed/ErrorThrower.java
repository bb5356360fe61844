package unnamed;

public final class ErrorThrower implements ServiceHandler
{
    public static final ErrorThrower INSTANCE;
    
    static {
        INSTANCE = new ErrorThrower();
        StaticHelpers.register(StaticHelpers.withType(TypeTokenB.class, StaticHelpers.withIndex(StaticHelpers.withType(TypeTokenB.class, StaticHelpers.withIndex(StaticHelpers.withType(TypeTokenB.class, new FieldTag(1)), 2)), 3)));
    }
    
    @Override
    public final void handle(final Object o, final Object o2) {
        throw CommonHelpers.unexpected(o);
    }
}
