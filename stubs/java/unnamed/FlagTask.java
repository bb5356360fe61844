// Stand-in for a media library's flag-setting task: plain library internal.
package unnamed;

public class FlagTask implements Runnable {
    public FlagTask(int kind, Object owner, boolean flag) {
    }

    @Override
    public void run() {
    }
}
