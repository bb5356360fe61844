// Stand-in for the Google Mobile Ads ILiteSdkInfo interface.
package unnamed;

public interface ILiteSdkInfo {
    LiteSdkVersionParcel getLiteSdkVersion();

    IAdapterCreator getAdapterCreator();
}
