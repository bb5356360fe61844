// Stand-in for a cached result response (origin unclear): plain library internal.
package unnamed;

public class ResultResponse {
    public String content;
}
