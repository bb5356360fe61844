/*
 * Shared ServiceHandler whose accept always throws the exception ExceptionFactory builds for its
 * first argument; the second argument is ignored. Its static block nests IntMixer.mix and
 * TypeChains.append calls over TypeTokenA with indices 1 to 4, then passes the result to
 * TypeChains.complete.
 */
package unnamed;

public final class ThrowingBiConsumer2 implements ServiceHandler {
    public static final ThrowingBiConsumer2 INSTANCE = new ThrowingBiConsumer2();

    static {
        Class<TypeTokenA> k = TypeTokenA.class;
        Class<TypeTokenA> k2 = TypeTokenA.class;
        Class<TypeTokenA> k3 = TypeTokenA.class;
        TypeChains.complete(IntMixer.mix(TypeTokenA.class, TypeChains.append(IntMixer.mix(k3, TypeChains.append(IntMixer.mix(k2, TypeChains.append(IntMixer.mix(k, new IndexValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object o, Object o4) {
        throw ExceptionFactory.forObject(o);
    }
}
