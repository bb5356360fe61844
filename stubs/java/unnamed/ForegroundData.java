// Stand-in for work-runtime's ForegroundInfo.
package unnamed;

public class ForegroundData {
}
