// Stand-in for a library start hook interface.
package unnamed;

public interface Startable {
    void onStart();
}
