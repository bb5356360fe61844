// Stand-in for the Google Mobile Ads ILiteSdkInfo interface (obfuscated).
package unnamed;

public interface jl4 {
    fb5 getLiteSdkVersion();

    m44 getAdapterCreator();
}
