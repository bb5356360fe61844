// Stand-in for Google Mobile Ads' parameter collector.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ParamsCollector {
    public Source source;

    public void addExtras(Map params) {
    }

    public interface Source {
        Map getParams();
    }
}
