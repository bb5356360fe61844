// Stand-in for a closed library's result value handed to a ResultHandler.
package unnamed;

public class Result {
}
