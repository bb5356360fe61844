// Stand-in for a Media3 TTML decoder internal: TTML node tree.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class TtmlNode {
    public String h;

    public void f(TreeSet times, boolean includeChildren) {
    }

    public void g(long timeUs, String regionId, ArrayList imageRegions) {
    }

    public void h(long timeUs, boolean descendsPNode, String regionId, TreeMap regionOutputs) {
    }

    public void j(long timeUs, Map styles, HashMap regions, String inheritedRegion, TreeMap regionOutputs) {
    }
}
