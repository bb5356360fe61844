// Stand-in for libv2ray (AndroidLibXrayLite, gomobile): the core's status callback interface.
package libv2ray;

public interface CoreCallbackHandler {
    long onEmitStatus(long code, String message);

    long shutdown();

    long startup();
}
