// Stand-in for Google Mobile Ads' client toggles: all off.
package unnamed;

public final class Toggles {
    public static final Toggle backgroundLoading = new Toggle();

    public static class Toggle {
        public Object value() {
            return Boolean.FALSE;
        }
    }
}
