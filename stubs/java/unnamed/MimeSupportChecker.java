// Stand-in for Google Mobile Ads' result sink (value dispatch).
package unnamed;

public interface MimeSupportChecker {
    void dispatch(Object value);
}
