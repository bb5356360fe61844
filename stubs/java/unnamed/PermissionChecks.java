// Stand-in for a device-information collector internal: permission checks; nothing is granted.
package unnamed;

public class PermissionChecks {
    public static String a(String permission) {
        return permission;
    }

    public boolean hasPermission(String permission) {
        return false;
    }

    public boolean hasAccessPermission() {
        return false;
    }

    public boolean hasLocationPermission() {
        return false;
    }
}
