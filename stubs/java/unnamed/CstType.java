// Stand-in for dx's CstType: B is the catch-all type, s the type it names.
package unnamed;

public class CstType {
    public static CstType B;
    public Type s;

    public static class Type {
        public String a() {
            return "";
        }
    }
}
