package unnamed;

/** Clicks on the items of the expert screen's bottom navigation; the centre button goes to ClickDispatcher 23. */
public interface SpaceOnClickListener {
    void onItemClick(int itemIndex);
}
