// Stand-in for Jackson's AnnotationCollector (renamed).
package unnamed;

import java.lang.annotation.Annotation;

public class AnnotationCollector {
    public AnnotationCollector add(Annotation annotation) {
        return this;
    }

    public boolean isPresent(Annotation annotation) {
        return false;
    }
}
