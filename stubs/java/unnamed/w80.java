// Stand-in for a Dagger-generated factory product (obfuscated).
package unnamed;

import java.util.concurrent.Executor;

public class w80 {
    public w80(Executor executor, wc1 first, o47 second, sz1 third, sz1 fourth) {
    }
}
