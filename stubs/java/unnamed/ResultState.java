// Stand-in for WorkManager Operation.State (its constructor is not public): plain library internal.
package unnamed;

public abstract class ResultState {
}
