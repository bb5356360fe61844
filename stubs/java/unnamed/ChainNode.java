// Stand-in for a kotlinx.coroutines list node (renamed).
package unnamed;

public class ChainNode {
}
