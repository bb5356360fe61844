// Stand-in for the OpenVPN 3 core's JNI (openvpn3 ovpncliJNI): the accessors read the stand-in objects' fields.
package net.openvpn.openvpn;

public final class ovpncliJNI {
    private ovpncliJNI() {}

    public static boolean ClientAPI_Status_error_get(long p, ClientAPI_Status self) { return self.error; }
    public static String ClientAPI_Status_message_get(long p, ClientAPI_Status self) { return self.message; }
    public static String ClientAPI_Status_status_get(long p, ClientAPI_Status self) { return self.status; }
    public static boolean ClientAPI_Event_error_get(long p, ClientAPI_Event self) { return self.error; }
    public static String ClientAPI_Event_name_get(long p, ClientAPI_Event self) { return self.name; }
    public static String ClientAPI_Event_info_get(long p, ClientAPI_Event self) { return self.info; }
    public static String ClientAPI_LogInfo_text_get(long p, ClientAPI_LogInfo self) { return self.text; }
    public static long ClientAPI_TransportStats_bytesIn_get(long p, ClientAPI_TransportStats self) { return self.bytesIn; }
    public static long ClientAPI_TransportStats_bytesOut_get(long p, ClientAPI_TransportStats self) { return self.bytesOut; }
    public static int ClientAPI_TransportStats_lastPacketReceived_get(long p, ClientAPI_TransportStats self) { return self.lastPacketReceived; }
    public static String ClientAPI_ExternalPKIRequestBase_alias_get(long p, ClientAPI_ExternalPKIRequestBase self) { return self.alias; }
    public static void ClientAPI_ExternalPKIRequestBase_error_set(long p, ClientAPI_ExternalPKIRequestBase self, boolean v) { self.error = v; }
    public static void ClientAPI_ExternalPKIRequestBase_invalidAlias_set(long p, ClientAPI_ExternalPKIRequestBase self, boolean v) { self.invalidAlias = v; }
    public static void ClientAPI_ExternalPKIRequestBase_errorText_set(long p, ClientAPI_ExternalPKIRequestBase self, String v) { self.errorText = v; }
    public static void ClientAPI_ExternalPKICertRequest_cert_set(long p, ClientAPI_ExternalPKICertRequest self, String v) { self.cert = v; }
    public static void ClientAPI_ExternalPKICertRequest_supportingChain_set(long p, ClientAPI_ExternalPKICertRequest self, String v) { self.supportingChain = v; }
    public static String ClientAPI_ExternalPKISignRequest_data_get(long p, ClientAPI_ExternalPKISignRequest self) { return self.data; }
    public static void ClientAPI_ExternalPKISignRequest_sig_set(long p, ClientAPI_ExternalPKISignRequest self, String v) { self.sig = v; }
}
