// Stand-in for a result payload type (origin unclear): plain library internal.
package unnamed;

public class ResultPayload {
}
