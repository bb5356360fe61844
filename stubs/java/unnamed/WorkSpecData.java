// Stand-in for work-runtime's WorkSpec.
package unnamed;

public class WorkSpecData {
    public String id;
    public String workerClassName;
}
