// Stand-in for a library component holding its task runner.
package unnamed;

public class AppComponent {
    public TaskRunner taskRunner;

    public static void checkInitialized(TaskRunner runner) {
    }
}
