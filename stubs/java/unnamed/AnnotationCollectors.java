// Stand-in for Jackson's AnnotationCollector.emptyCollector (renamed).
package unnamed;

public final class AnnotationCollectors {
    public static final AnnotationCollector EMPTY = new AnnotationCollector();
}
