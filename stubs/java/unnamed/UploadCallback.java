// Stand-in for a gms measurement callback binder (UploadCallback).
package unnamed;

public class UploadCallback {
}
