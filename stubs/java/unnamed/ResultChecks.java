// Stand-in for Kotlin's ResultKt.throwOnFailure (renamed).
package unnamed;

public final class ResultChecks {
    public static void throwOnFailure(Object result) {
    }
}
