// Stand-in for a registered handler type token (origin unclear): plain library internal.
package unnamed;

public class TypeTokenA {
}
