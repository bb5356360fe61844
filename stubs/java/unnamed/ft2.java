// Stand-in for a device-information collector internal (obfuscated): process timeout task.
package unnamed;

public class ft2 implements Runnable {
    public ft2(int kind, ManagedProcess process) {
    }

    @Override
    public void run() {
    }
}
