// Stand-in for a Play services connection-failed listener interface (obfuscated).
package unnamed;

public interface s46 {
    void enqueueDefault(ty result);
}
