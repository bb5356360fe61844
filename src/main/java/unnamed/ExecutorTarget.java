/*
 * Immutable pairing of an arbitrary target object with an executor, both fixed at construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTarget {

    public final Object target;

    public final Executor executor;

    public ExecutorTarget(Object target, Executor executor) {
        this.target = target;
        this.executor = executor;
    }
}
