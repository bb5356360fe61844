// Stand-in for work-runtime's TaskExecutor.
package unnamed;

public interface BackgroundExecutor {
}
