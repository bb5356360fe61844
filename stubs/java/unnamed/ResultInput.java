// Stand-in for a library result input (origin unclear): plain library internal.
package unnamed;

public class ResultInput {
}
