// Stand-in for dx's CatchHandlerList.Entry: s is the caught type, z the handler address.
package unnamed;

public class CatchHandlerEntry {
    public CstType s;
    public int z;

    public int a(CatchHandlerEntry other) {
        return 0;
    }
}
