// Stand-in for Jackson's AnnotationIntrospector (renamed).
package unnamed;

import java.lang.annotation.Annotation;

public class CustomAnnotationFinder {
    public boolean isAnnotationBundle(Annotation annotation) {
        return false;
    }
}
