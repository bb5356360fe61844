// Stand-in for zxing's GenericGF (package-private in zxing core).
package unnamed;

public class GaloisField {
    public int[] expTable = new int[0];
    public int[] logTable = new int[0];
    public int generatorBase;
    public int size;
    public GaloisPolynomial zero;
    public GaloisPolynomial one;

    public int multiply(int a, int b) {
        return 0;
    }

    public int inverse(int a) {
        return 0;
    }
}
