// Stand-in for the UMP consent status holder.
package unnamed;

public final class ConsentStatus {
    public static StatusEntry defaultEntry;
}
