/*
 * Result state whose string form is the fixed word SUCCESS.
 */
package unnamed;

public final class SuccessResult extends ResultState {
    @Override
    public final String toString() {
        return "SUCCESS";
    }
}
