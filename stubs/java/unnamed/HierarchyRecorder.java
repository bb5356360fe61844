// Stand-in for the Google Mobile Ads hierarchy ping interface.
package unnamed;

public interface HierarchyRecorder {
    void recordHcp();
}
