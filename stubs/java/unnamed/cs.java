// Stand-in for dx's CatchHandlerList.Entry (obfuscated): s is the caught type, z the handler address.
package unnamed;

public class cs {
    public j40 s;
    public int z;

    public int a(cs other) {
        return 0;
    }
}
