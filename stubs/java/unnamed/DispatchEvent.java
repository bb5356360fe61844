// Stand-in for a library dispatch event enum.
package unnamed;

public enum DispatchEvent {
    STARTED
}
