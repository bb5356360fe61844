// Stand-in for a library session part (origin unclear): plain library internal.
package unnamed;

public class SessionConnection {
}
