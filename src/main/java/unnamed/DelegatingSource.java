/*
 * Builds a SourceBase from the given params, adding no behavior of its own.
 */
package unnamed;

public final class DelegatingSource extends SourceBase {
    public DelegatingSource(SourceParams params) {
        super(params);
    }
}
