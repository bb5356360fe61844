package unnamed;

/** A view that lays out labels under a step indicator once it has drawn. */
public interface IndicatorDrawListener extends OnDrawListener {
}
