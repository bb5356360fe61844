// Stand-in for the Google Mobile Ads lite SDK version parcel.
package unnamed;

public class SdkVersionInfo {
}
