// Stand-in for a Play services connection callbacks interface (obfuscated).
package unnamed;

public interface go5 {
    void drainQueue();

    void enqueueOnError(int cause);
}
