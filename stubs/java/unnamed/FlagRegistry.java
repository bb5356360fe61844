// Stand-in for Google Mobile Ads' flag registry: every flag reads as false (0 for numbers).
package unnamed;

public class FlagRegistry {
    public static final FlagRegistry shared = new FlagRegistry();
    public final Reader reader = new Reader();

    public static class Reader {
        public Object read(Object flag) {
            return flag == Flags.engineReloadDelay ? 0 : Boolean.FALSE;
        }
    }
}
