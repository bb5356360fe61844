// Stand-in for javax.inject/Dagger's Provider (renamed).
package unnamed;

public interface Provider extends Source {
    Object get();

    static Object unwrap(Provider provider) {
        return provider;
    }
}
