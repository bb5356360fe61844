package unnamed;

/** Told when a task or a captcha fails; by default the failure is dropped. */
public interface ResultListener {
    default void onFailure(Throwable error) {
    }
}
