// Stand-in for a result source type (origin unclear): plain library internal.
package unnamed;

public class ResultSource {
}
