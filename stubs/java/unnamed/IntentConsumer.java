// Stand-in for a library intent consumer: plain library internal.
package unnamed;

import android.content.Intent;

public interface IntentConsumer {
    void consume(Intent intent);
}
