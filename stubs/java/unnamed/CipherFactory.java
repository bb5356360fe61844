// Stand-in for Tink's EngineFactory.
package unnamed;

public class CipherFactory {
    public Object create(String algorithm, Object provider) {
        return null;
    }
}
