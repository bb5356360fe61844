package unnamed;

/** Told when a payload row's setting (its connection method) changed. */
public interface PayloadCallback {
    void onPayloadChanged(int position);
}
