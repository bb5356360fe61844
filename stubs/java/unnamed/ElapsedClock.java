// Stand-in for a library clock chosen by kind (elapsed nanos or millis).
package unnamed;

public class ElapsedClock {
    public ElapsedClock(int kind) {
    }
}
