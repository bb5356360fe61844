// Stand-in for Google Mobile Ads' client singletons (the flag reader).
package unnamed;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();
    public final FlagReader flags = new FlagReader();

    public static final class FlagReader {
        public Object getValue(Object flag) {
            return Boolean.FALSE;
        }
    }
}
