// Stand-in for a Play services service binder proxy.
package unnamed;

public class ServiceProxy extends BaseProxy {
}
