/*
 * Wraps the given Set through l41, and its d override calls j1 with c74.H.
 */
package unnamed;

import java.util.Set;

public final class SetBackedSequence extends l41 implements er4 {
    public SetBackedSequence(Set set) {
        super(set);
    }

    @Override
    public final void d() {
        j1(c74.H);
    }
}
