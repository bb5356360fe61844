// Stand-in for a library holder of background executors.
package unnamed;

public class ExecutorHolder {
    public static Object immediate;
    public Object executor;
}
