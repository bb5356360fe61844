// Stand-in for a library event timer.
package unnamed;

public class EventTimer {
}
