// Stand-in for a library task runnable chosen by kind.
package unnamed;

public class IndexedTask implements Runnable {
    public IndexedTask(int kind, Object target, Object payload) {
    }

    @Override
    public void run() {
    }
}
