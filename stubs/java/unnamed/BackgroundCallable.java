// Stand-in for androidx.core's RequestExecutor callable.
package unnamed;

import java.util.concurrent.Callable;

public interface BackgroundCallable extends Callable {
}
