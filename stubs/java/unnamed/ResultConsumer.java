// Stand-in for a library result consumer.
package unnamed;

public interface ResultConsumer {
    void accept(Object result);
}
