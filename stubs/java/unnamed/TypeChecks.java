// Stand-in for Kotlin's TypeIntrinsics.beforeCheckcastToFunctionOfArity (renamed).
package unnamed;

public final class TypeChecks {
    public static Object checkFunctionArity(int arity, Object function) {
        return function;
    }
}
