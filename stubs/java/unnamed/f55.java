// Stand-in for a Google Mobile Ads internal (obfuscated): failure notification task.
package unnamed;

public class f55 implements Runnable {
    public f55(int kind, AdSignalHelper owner, h05 error) {
    }

    @Override
    public void run() {
    }
}
