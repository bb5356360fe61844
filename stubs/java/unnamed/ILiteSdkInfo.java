// Stand-in for the Google Mobile Ads ILiteSdkInfo interface (obfuscated).
package unnamed;

public interface ILiteSdkInfo {
    LiteSdkVersionParcel getLiteSdkVersion();

    IAdapterCreator getAdapterCreator();
}
