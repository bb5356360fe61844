// Stand-in for a library holder of a coalescing worker.
package unnamed;

public class StateHolder {
    public Object runner;
    public Object lastState;
    public CoalescingWorker worker;
}
