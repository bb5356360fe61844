// Stand-in for a Google Mobile Ads script runner.
package unnamed;

public class ScriptRunner {
    public void execute(String script, Object callback) {
    }
}
