package unnamed;

/** Shows the speed-test guide of the web screen (activity) once, as BackgroundTask2 type 4. */
public final class SpeedTestHintHandler {
    public final Object activity;

    public SpeedTestHintHandler(Object activity) {
        this.activity = activity;
    }
}
