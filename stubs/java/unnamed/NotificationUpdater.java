// Stand-in for work-runtime's WorkForegroundUpdater.
package unnamed;

public class NotificationUpdater {
    public BackgroundExecutor taskExecutor;
}
