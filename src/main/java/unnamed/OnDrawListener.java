package unnamed;

/** Told when a step indicator has drawn, so the owner can lay out the step labels. */
public interface OnDrawListener {
}
