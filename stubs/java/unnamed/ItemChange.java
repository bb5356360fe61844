// Stand-in for recyclerview's DefaultItemAnimator.ChangeInfo.
package unnamed;

public class ItemChange {
    public ViewHolderRef oldHolder;
    public ViewHolderRef newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
