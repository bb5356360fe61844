// Stand-in for a Google Mobile Ads ping delivery internal (obfuscated): buffer write task.
package unnamed;

public class j04 implements Runnable {
    public j04(int kind, v45 store, nb0 entry) {
    }

    @Override
    public void run() {
    }
}
