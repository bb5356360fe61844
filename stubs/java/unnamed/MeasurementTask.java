// Stand-in for gms measurement's scheduled task: plain library internal.
package unnamed;

public class MeasurementTask implements Runnable {
    public MeasurementTask(int kind, Object owner) {
    }

    @Override
    public void run() {
    }
}
