// Stand-in for a Google Mobile Ads internal (obfuscated): native ad binder.
package unnamed;

import java.util.List;

public class f04 {
    public List b() {
        return null;
    }

    public List S() {
        return null;
    }

    public ez3 e() {
        return null;
    }

    public Object l() {
        return null;
    }
}
