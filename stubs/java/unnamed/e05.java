// Stand-in for a Google Mobile Ads internal (obfuscated): failure notification task.
package unnamed;

public class e05 implements Runnable {
    public e05(AdSignalHelper owner, h05 error, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
