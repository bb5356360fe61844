// Stand-in for a Play services remote call (client, task source).
package unnamed;

public interface ArgumentConsumer {
    void accept(Object client, Object source);
}
