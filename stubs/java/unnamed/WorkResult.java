// Stand-in for work-runtime's ListenableWorker.Result.
package unnamed;

public class WorkResult {
}
