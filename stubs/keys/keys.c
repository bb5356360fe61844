/* Stand-in for the app's native `keys` library (libkeys.so). It holds no values of its own: each native that
 * the Java code declares returns the Java system property named after it (for example
 * -DgetAllResourcesUpdateHost=http://127.0.0.1:8080/resources), or "" where none is set; the two port natives
 * return that property as an int (0 where none is set). init does nothing. getAS returns null, which equals no
 * signature string, so the licence check stays in force. */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name),
                                                    (*env)->NewStringUTF(env, ""));
}

static jint port(JNIEnv *env, const char *name) {
    jstring value = setting(env, name);
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    jint result = (jint) atoi(chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return result;
}

#define STRING(cls, name) JNIEXPORT jstring JNICALL Java_app_##cls##_##name(JNIEnv *env, jclass c) { return setting(env, #name); }
#define STRING_CTX(cls, name) JNIEXPORT jstring JNICALL Java_app_##cls##_##name(JNIEnv *env, jclass c, jobject context) { return setting(env, #name); }
#define STRING_CTX_FLAG(cls, name) JNIEXPORT jstring JNICALL Java_app_##cls##_##name(JNIEnv *env, jclass c, jobject context, jboolean flag) { return setting(env, #name); }
#define PORT(cls, name) JNIEXPORT jint JNICALL Java_app_##cls##_##name(JNIEnv *env, jclass c) { return port(env, #name); }

JNIEXPORT void JNICALL Java_app_BaseApplication_init(JNIEnv *env, jclass c, jobject context) {}

JNIEXPORT jstring JNICALL Java_app_MainActivity_getAS(JNIEnv *env, jclass c, jobject context) { return NULL; }

STRING_CTX_FLAG(MainActivity, getParams)
STRING(MainActivity, getAllResourcesUpdateHost)
STRING_CTX_FLAG(ResourcesActivity, getParams)
STRING(ResourcesActivity, getResourcesUpdateHost)
STRING(UpgradeProActivity, getItemSkuUnlockPro)
STRING(VIPAccessControlBase, getLeaderboardsHost)
STRING_CTX_FLAG(VIPAccessControlBase, getParams)
STRING(VIPAccessControlBase, getSynchronizeCreditsHost)
PORT(V2rayService, getLocalV2rayPort)
PORT(SSLService, getLocalSSLPort)
STRING_CTX_FLAG(OpenVPNBase, getParams)
STRING(OpenVPNBase, getResourcesUpdateVersionHost)
STRING(OpenVPNBasicClientActivity, getDefaultDigitalSystem1)
STRING(OpenVPNBasicClientActivity, getDefaultDigitalSystem2)
STRING(UpdateAppSettingsTask, getServerHealthStatusHost)
STRING_CTX_FLAG(UpdateAppSettingsTask, getParams)
STRING(RemoveAdsUnlockPro, getVerifyPurchaseHost)
STRING(RemoveAdsUnlockPro, getPurchaseStatus)
STRING(RemoveAdsUnlockPro, getItemSkuRemoveAds)
STRING(RemoveAdsUnlockPro, getItemSkuUnlockPro)
STRING(RemoveAdsUnlockPro, getItemSkuRemoveAdsUnlockPro)
STRING_CTX(AppHelper, deHasHas)
STRING_CTX(AppHelper, deJavu)
STRING(AppHelper, getServerStatus)
STRING_CTX(AppHelper, getPrivateUsername)
STRING_CTX(AppHelper, getPrivatePassword)
STRING_CTX(AppHelper, muyBien)
STRING_CTX(AppHelper, muyBuen)
STRING(AppConstant, appFilter)
STRING(AppConstant, httpString)
STRING(AppConstant, sslString)
STRING(AppConstant, v2rayString)
STRING(AppConstant, v2rayCDNString)
STRING(AppConstant, v2rayGCPString)
STRING(AppConstant, websocketString)
STRING(AppConstant, backInjectString)
STRING(AppConstant, backInjectSFString)
STRING(AppConstant, privoxyPortString)
STRING(AppConstant, directString)
STRING(AppConstant, normalString)
STRING(AppConstant, remoteSpaceString)
STRING(AppConstant, remoteRandomString)
STRING(AppConstant, routeSpaceString)
STRING(AppConstant, httpProxySpaceString)
STRING(AppConstant, defaultRouteString)
STRING(AppConstant, routeGatewayStr)
STRING(AppConstant, admobStr)
STRING(AppConstant, etcHostsStr)
STRING(AppConstant, backQueryString)
STRING(AppConstant, dnsSpace)
STRING(AppConstant, magicStr)
STRING(AppConstant, getLocalIpAddress)
STRING(AppConstant, getAppPackageProString)
STRING(AppConstant, getAppPackagePubString)
STRING(AppConstant, getAppPackage)
