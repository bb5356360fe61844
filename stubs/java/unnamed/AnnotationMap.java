// Stand-in for Jackson's AnnotationMap (renamed).
package unnamed;

public class AnnotationMap {
}
