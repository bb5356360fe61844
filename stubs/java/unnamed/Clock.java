// Stand-in for a library clock.
package unnamed;

public class Clock {
}
