// Stand-in for the Google Mobile Ads flag reader.
package unnamed;

public class DefaultSettings {
    public Object get(BooleanFlag flag) {
        return Boolean.FALSE;
    }
}
