// Stand-in for a library event recorder.
package unnamed;

public class EventRecorder {
}
