/*
 * Wraps a reflective Method and compares by name, return type and parameter types only, leaving
 * out the declaring class. Methods with the same signature from different classes therefore count
 * as equal keys in hash maps and sets.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Arrays;

public final class MethodSignature {
    public final Class[] parameterTypes;
    public final Class returnType;
    public final String name;
    public final Method method;

    public MethodSignature(Method method) {
        this.method = method;
        this.name = method.getName();
        this.parameterTypes = method.getParameterTypes();
        this.returnType = method.getReturnType();
    }

    /**
     * Arrays.equals compares the parameter classes element by element, so the same types in a
     * different order are not equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (o instanceof MethodSignature) {
            MethodSignature m = (MethodSignature) o;
            return this.name.equals(m.name) && this.returnType.equals(m.returnType) && Arrays.equals(this.parameterTypes, m.parameterTypes);
        }
        return false;
    }

    /**
     * Hashes the same three parts that equals compares, so equal signatures always get equal hash
     * codes.
     */
    @Override
    public final int hashCode() {
        return ((((this.name.hashCode() + 544) * 32 + this.returnType.hashCode()) * 32) + Arrays.hashCode(this.parameterTypes));
    }
}
