// Stand-in for Firebase components Qualified.Unqualified: plain library internal.
package unnamed;

public @interface Unqualified {
}
