// Stand-in for a Google Mobile Ads internal (obfuscated): load notification task.
package unnamed;

public class cf5 implements Runnable {
    public cf5(AdSignalHelper owner, int kind) {
    }

    @Override
    public void run() {
    }
}
