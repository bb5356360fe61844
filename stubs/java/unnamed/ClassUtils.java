// Stand-in for Jackson's ClassUtil (renamed).
package unnamed;

import java.lang.annotation.Annotation;

public final class ClassUtils {
    public static Annotation[] findClassAnnotations(Class type) {
        return new Annotation[0];
    }
}
