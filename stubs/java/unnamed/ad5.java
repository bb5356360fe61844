// Stand-in for a Google Mobile Ads internal (obfuscated): listener notification task.
package unnamed;

public class ad5 implements Runnable {
    public ad5(int kind, gf5 listener) {
    }

    @Override
    public void run() {
    }
}
