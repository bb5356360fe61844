// Stand-in for a request queued for a Volley dispatcher.
package unnamed;

public class QueuedRequest {
}
