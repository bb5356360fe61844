// Stand-in for a Google Mobile Ads ping delivery internal (obfuscated): scheduled ping future.
package unnamed;

public class j56 implements Runnable {
    public j56(qj5 task) {
    }

    @Override
    public void run() {
    }
}
