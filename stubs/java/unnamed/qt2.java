// Stand-in for a device-information collector internal (obfuscated): collected device information.
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class qt2 {
    public List a;
    public String b, c, d, e, f, g, i, j, k, l, m, n, o, p, q, r;
    public long s, C, D;
    public int t, K, M;
    public boolean u, v, E, F, G, H, I, J, L;
    public Map N;
    public JSONArray O, P;
    public List Q, x, y;
}
