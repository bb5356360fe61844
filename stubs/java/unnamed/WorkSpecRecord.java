// Stand-in for work-runtime's WorkSpec.
package unnamed;

public class WorkSpecRecord {
    public String workerName;

    public boolean hasConstraints() {
        return false;
    }
}
