// Stand-in for a library request owner with its status.
package unnamed;

public class RequestOwner {
    public final Status status = new Status();

    public static class Status {
        public void complete(boolean success) {
        }
    }
}
