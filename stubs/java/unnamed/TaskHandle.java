// Stand-in for a Play services Task.
package unnamed;

public class TaskHandle {
}
