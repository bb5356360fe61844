// Stand-in for a library message-holder base.
package unnamed;

public class BaseHolder {
}
