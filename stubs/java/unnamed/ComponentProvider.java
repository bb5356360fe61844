// Stand-in for a Dagger-generated component's accessor interface.
package unnamed;

import android.content.Context;

public interface ComponentProvider {
    TaskRunner getBackend();

    Config getConfig();

    RequestInfo getRequest();

    Settings getSettings();

    Context getContext();
}
