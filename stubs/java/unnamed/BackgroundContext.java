// Stand-in for Firebase Sessions' background coroutine context (renamed).
package unnamed;

public class BackgroundContext {
}
