// Stand-in for a library pair of values.
package unnamed;

public class ValuePair {
    public Object first;
    public String second;
}
