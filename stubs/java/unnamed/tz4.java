// Stand-in for a Google Mobile Ads internal (obfuscated): failure notification task.
package unnamed;

public class tz4 implements Runnable {
    public tz4(int kind, AdSignalHelper owner, h05 error) {
    }

    @Override
    public void run() {
    }
}
