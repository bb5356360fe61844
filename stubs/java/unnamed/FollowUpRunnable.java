// Stand-in for Google Mobile Ads' follow-up runnable.
package unnamed;

public class FollowUpRunnable implements Runnable {
    public FollowUpRunnable(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
