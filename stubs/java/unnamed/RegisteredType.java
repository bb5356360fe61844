// Stand-in for a registered handler type (origin unclear): plain library internal.
package unnamed;

public class RegisteredType {
}
