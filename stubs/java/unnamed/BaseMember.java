// Stand-in for Jackson AnnotatedMember (renamed): plain library internal.
package unnamed;

public abstract class BaseMember {
}
