package unnamed;

/** Runs when the user closes a dialog with OK (VpnActivity.showDialog). */
public interface DialogCallback extends Runnable {
}
