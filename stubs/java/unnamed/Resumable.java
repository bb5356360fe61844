// Stand-in for Kotlin's Continuation (renamed).
package unnamed;

public class Resumable {
}
