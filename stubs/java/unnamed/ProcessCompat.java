// Stand-in for a library's process helper (Process.destroyForcibly).
package unnamed;

public final class ProcessCompat {
    public static void terminate(Process process) {
        process.destroyForcibly();
    }
}
