// Stand-in for androidx.core's RequestExecutor reply runnable.
package unnamed;

public class DeliveryRunnable implements Runnable {
    public final ResultConsumer consumer;
    public final Object value;

    public DeliveryRunnable(int kind, ResultConsumer consumer, Object value) {
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public void run() {
        consumer.accept(value);
    }
}
