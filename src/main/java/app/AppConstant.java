/*
 * Gathers app-wide constants: fixed connection-method names, server region and category lists, a
 * server time zone, and strings returned by native methods of the "keys" library. Static fields
 * and static blocks run in the order they appear, so every native call above the loadLibrary block
 * runs before that block. Those calls resolve only if the library was already loaded in the
 * process, as BaseApplication's static initializer does. The String fields are final and are set
 * once during class initialization.
 */
package app;

import java.util.TimeZone;

public abstract class AppConstant {
    /**
     * TimeZone.getTimeZone falls back to GMT when an ID is not recognized, so this never yields
     * null.
     */
    public static final TimeZone SERVER_TIME_ZONE = TimeZone.getTimeZone("Asia/Manila");
    // payload connection methods, as the payload resources name them
    public static final String DIRECT_METHOD = "DIRECT";
    public static final String DNS_METHOD = "DNS";
    public static final String UDP_METHOD = "UDP";
    public static final String SSL_METHOD = "SSL";
    public static final String SSL_PAYLOAD_METHOD = "SSL_PAYLOAD";
    public static final String HTTP_POST_METHOD = "HTTP_POST";
    public static final String HTTPS_POST_METHOD = "HTTPS_POST";
    public static final String WS_METHOD = "WEBSOCKET";

    static {
        // This runs first during class initialization, and its return value is discarded, as with
        // the other bare calls in the static blocks below.
        appFilter();
    }

    /**
     * These native-backed initializers run in declaration order, interleaved with the static
     * blocks. An exception in any of them fails class initialization, and later uses of the class
     * then fail as well.
     */
    public static final String APP_PACKAGE_PUB = getAppPackagePubString();
    public static final String APP_PACKAGE_PRO = getAppPackageProString();
    public static final String APP_PACKAGE = getAppPackage();
    public static final int WIFI_AP_STATE_ENABLED = 13;
    public static final String LOCAL_IP_ADDRESS = getLocalIpAddress();
    public static final String BACK_QUERY = backQueryString();
    public static final String MAGIC = magicStr();

    static {
        httpString();
    }

    public static final String SSL_STRING = sslString();
    public static final String V2RAY = v2rayString();
    public static final String V2RAY_CDN = v2rayCDNString();

    public static final String V2RAY_GCP = v2rayGCPString();
    public static final String WEBSOCKET = websocketString();
    public static final String BACK_INJECT = backInjectString();
    public static final String BACK_INJECT_SF = backInjectSFString();
    public static final String PRIVOXY_PORT = privoxyPortString();
    public static final String DIRECT = directString();

    static {
        normalString();
    }

    public static final String REMOTE_SPACE = remoteSpaceString();
    public static final String REMOTE_RANDOM = remoteRandomString();
    public static final String ROUTE_SPACE = routeSpaceString();

    static {
        httpProxySpaceString();
    }

    public static final String DEFAULT_ROUTE = defaultRouteString();
    public static final String ROUTE_GATEWAY = routeGatewayStr();
    public static final String ADMOB = admobStr();
    public static final String ETC_HOSTS = etcHostsStr();
    public static final String DNS_SPACE = dnsSpace();
    /* Server regions and categories */
    public static final String[] REGIONS = {"AMERICA", "ASIA", "EUROPE", "OCEANIA", "AFRICA"};
    /**
     * The PRO list is the full list with "PRO" inserted before "SECRET", giving 11 entries instead
     * of 10.
     */
    public static final String[] CATEGORIES_FULL = {"ALL", "NORMAL", "GAMING", "STREAMING", "DOWNLOADING", "SPECIAL", "SUPREME", "VIP", "SECRET", "FAVORITES"};
    public static final String[] CATEGORIES_PRO = {"ALL", "NORMAL", "GAMING", "STREAMING", "DOWNLOADING", "SPECIAL", "SUPREME", "VIP", "PRO", "SECRET", "FAVORITES"};
    /**
     * The short lists swap the content categories for the five regions, in alphabetical order
     * rather than the order of REGIONS. The PRO variant again adds "PRO" before "SECRET", giving
     * 10 entries instead of 9.
     */
    public static final String[] CATEGORIES_SHORT = {"ALL", "AFRICA", "AMERICA", "ASIA", "EUROPE", "OCEANIA", "VIP", "SECRET", "FAVORITES"};
    public static final String[] CATEGORIES_PRO_SHORT = {"ALL", "AFRICA", "AMERICA", "ASIA", "EUROPE", "OCEANIA", "VIP", "PRO", "SECRET", "FAVORITES"};

    static {
        // This comes after every native-backed field above, so it cannot be what links those
        // earlier calls. Repeated loadLibrary calls with the same name are ignored.
        System.loadLibrary("keys");
    }

    /**
     * These methods have no Java body and are implemented in the "keys" library. Any of them
     * throws UnsatisfiedLinkError if called before that library is loaded.
     */
    public static native String appFilter();

    public static native String httpString();

    public static native String sslString();

    public static native String v2rayString();

    public static native String v2rayCDNString();

    public static native String v2rayGCPString();

    public static native String websocketString();

    public static native String backInjectString();

    public static native String backInjectSFString();

    public static native String privoxyPortString();

    public static native String directString();

    public static native String normalString();

    public static native String remoteSpaceString();

    public static native String remoteRandomString();

    public static native String routeSpaceString();

    public static native String httpProxySpaceString();

    public static native String defaultRouteString();

    public static native String routeGatewayStr();

    public static native String admobStr();

    public static native String etcHostsStr();

    public static native String backQueryString();

    public static native String dnsSpace();

    public static native String magicStr();

    public static native String getLocalIpAddress();

    public static native String getAppPackageProString();

    public static native String getAppPackagePubString();

    public static native String getAppPackage();

}
