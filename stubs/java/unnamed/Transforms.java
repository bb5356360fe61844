// Stand-in for a library's default transforms.
package unnamed;

public final class Transforms {
    public static final Transform DEFAULT = new Transform() {
    };
}
