// Stand-in for a library chunk buffer (origin unclear): plain library internal.
package unnamed;

public class ChunkBuffer {
}
