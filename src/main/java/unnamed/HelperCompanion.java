package unnamed;

/** AppHelper's companion holder (kept for the server list loader, which reads but does not use it). */
public final class HelperCompanion {
}
