// Stand-in for zxing's GenericGFPoly (package-private in zxing core).
package unnamed;

public class GaloisPolynomial {
    public Object field;
    public Object coefficients;

    public GaloisPolynomial(GaloisField field, int[] coefficients) {
        this.field = field;
        this.coefficients = coefficients;
    }

    public int degree() {
        return 0;
    }

    public boolean isZero() {
        return true;
    }

    public int coefficient(int degree) {
        return 0;
    }

    public int evaluateAt(int a) {
        return 0;
    }

    public GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
        return this;
    }

    public GaloisPolynomial multiply(int scalar) {
        return this;
    }
}
