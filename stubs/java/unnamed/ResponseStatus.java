// Stand-in for a visitor payload type (origin unclear): plain library internal.
package unnamed;

public class ResponseStatus {
}
