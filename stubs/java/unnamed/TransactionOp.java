// Stand-in for AndroidX FragmentTransaction.Op (renamed).
package unnamed;


public class TransactionOp {
    public int cmd;
    public Target fragment;
    public boolean fromRestore;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public Enum oldState;
    public Enum newState;

    public static class Target {
        public String who;
    }
}
