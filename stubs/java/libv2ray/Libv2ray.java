// Stand-in for libv2ray (AndroidLibXrayLite, gomobile): the core's environment setup.
package libv2ray;

public abstract class Libv2ray {
    public static void initCoreEnv(String envPath, String key) {
    }
}
