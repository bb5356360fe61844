/*
 * Contract for handling a named JSON task and supplying its executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface JsonTaskRunner {
    boolean process(String name, JSONObject json);

    Executor getExecutor();

}
