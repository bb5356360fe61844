// Stand-in for Google Mobile Ads' flag store: every flag reads as unset (false).
package unnamed;

public class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Reader reader = new Reader();

    public static class Reader {
        public Object get(Object flag) {
            return Boolean.FALSE;
        }
    }
}
