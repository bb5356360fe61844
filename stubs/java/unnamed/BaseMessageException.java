// Stand-in for a library message exception base.
package unnamed;

public class BaseMessageException extends RuntimeException {
    public BaseMessageException(String message) {
        super(message);
    }
}
