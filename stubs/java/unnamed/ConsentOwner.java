// Stand-in for the UMP consent form owner.
package unnamed;

public class ConsentOwner {
}
