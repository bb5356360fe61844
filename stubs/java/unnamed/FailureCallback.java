// Stand-in for a Kotlin Function1 failure callback (renamed).
package unnamed;

public interface FailureCallback {
    Object onFailure(Object error);
}
