// Stand-in for flogger's LogSite (the tree's b08).
package unnamed;

public class CallSite extends b08 {
}
