// Stand-in for a Google Mobile Ads internal (obfuscated): load notification task.
package unnamed;

public class wm4 implements Runnable {
    public wm4(AdSignalHelper owner, int kind) {
    }

    @Override
    public void run() {
    }
}
