// Stand-in for kotlinx.coroutines' DisposableHandle (renamed).
package unnamed;

public class Registration {
}
