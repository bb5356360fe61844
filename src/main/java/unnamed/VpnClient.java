/*
 * Bridges OpenVPN core callbacks to an OpenVPNService and a VPN builder wrapper. run() blocks in
 * connect(), and then finishCoreThread() reports the result and clears service, tunBuilder and
 * thread. Every callback reads those fields first and does nothing, or returns false or -1, once
 * they are null. During setup the core calls tun_builder_new, then the add and set methods, then
 * tun_builder_establish for the tunnel descriptor; events and log lines are posted to the
 * service's handler instead of being handled on the calling thread.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.security.KeyChain;
import android.util.Base64;

import app.AppHelper;
import app.MainActivity;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Objects;

import javax.crypto.Cipher;

import net.openvpn.openvpn.ClientAPI_Event;
import net.openvpn.openvpn.ClientAPI_ExternalPKICertRequest;
import net.openvpn.openvpn.ClientAPI_ExternalPKISignRequest;
import net.openvpn.openvpn.ClientAPI_LogInfo;
import net.openvpn.openvpn.ClientAPI_OpenVPNClient;
import net.openvpn.openvpn.ClientAPI_Status;
import net.openvpn.openvpn.OpenVPNService;
import net.openvpn.openvpn.ovpncliJNI;

import xyz.eutvpn.app.R;

public final class VpnClient extends ClientAPI_OpenVPNClient implements Runnable {
  public ClientAPI_Status lastStatus;
  /**
   * Non-null while a session runs; once it is null, every callback becomes a no-op.
   */
  public OpenVPNService service;
  public VpnBuilderWrapper tunBuilder;
  public Thread thread;
  public boolean active;

  public final void finishCoreThread(ClientAPI_Status result) {
    OpenVPNService service;
    // The snapshot and clearing happen under the lock, so only the first caller that finds a
    // service reports the end.
    synchronized (this) {
      service = this.service;
      if (service != null) {
        this.lastStatus = result;
        this.service = null;
        this.tunBuilder = null;
        this.thread = null;
      }
    }

    if (service != null) {

      ClientAPI_Status status = lastStatus;
      boolean error = ovpncliJNI.ClientAPI_Status_error_get(status.b, status);
      String message = ovpncliJNI.ClientAPI_Status_message_get(status.b, status);

      if (error) {
        // Errors pass 1 as the first argument: an abandoned thread is reported by that name alone,
        // and any other error by its status string with the message, or by CORE_THREAD_ERROR when
        // that string is empty.
        if (message != null && message.equals("CORE_THREAD_ABANDONED")) {
          service.d(1, "CORE_THREAD_ABANDONED", null);
        } else {
          String status_string = ovpncliJNI.ClientAPI_Status_status_get(status.b, status);

          if (status_string.isEmpty()) status_string = "CORE_THREAD_ERROR";

          service.d(1, status_string, message);
        }
      }
      // The inactive notice is sent on every finish, whether or not there was an error.
      service.d(0, "CORE_THREAD_INACTIVE", null);
      service.s = false;
    }
  }

  @Override
  public void event(ClientAPI_Event event) {
    OpenVPNService service = this.service;
    if (service != null) {
      ConnectionStatus status = new ConnectionStatus();
      // Bit 1 marks an error; mapped flags are OR-ed in below rather than replacing it.
      if (ovpncliJNI.ClientAPI_Event_error_get(event.a, event)) status.flags |= 1;
      status.name = ovpncliJNI.ClientAPI_Event_name_get(event.a, event);
      status.message = ovpncliJNI.ClientAPI_Event_info_get(event.a, event);
      // Known event names take priority, text resource and flags from the service's table; unknown
      // names keep only the error bit and show the unknown string.
      StatusMapping statusMapping = service.I.get(status.name);
      if (statusMapping != null) {
        status.count = statusMapping.priority;
        status.statusResId = statusMapping.resId;
        status.flags |= statusMapping.flags;
        // Connection details are fetched only for the connected event, and only when the service
        // holds a client.
        if (status.statusResId == R.string.connected) {
          ClientAPI_OpenVPNClient client = service.Q;
          if (client != null) {
            status.connectionInfo = client.connection_info();
          }
        }
      } else {
        status.statusResId = R.string.unknown;
      }
      Handler handler = service.O;
      // Status goes out as message 1 and log entries as message 2 on the same handler, so the
      // receiver tells them apart by what.
      handler.sendMessage(handler.obtainMessage(1, status));
    }
  }

  @Override
  public void external_pki_cert_request(ClientAPI_ExternalPKICertRequest req) {
    OpenVPNService service = this.service;
    if (service != null) {
      try {
        String text = ovpncliJNI.ClientAPI_ExternalPKIRequestBase_alias_get(req.a, req);
        X509Certificate[] x509Certificate = android.security.KeyChain.getCertificateChain(service, text);
        if (x509Certificate != null) {
          // An empty chain sets the invalid-alias error with the missing-certificate text; a null
          // chain sets the same flags without any text.
          if (x509Certificate.length < 1) {
            ovpncliJNI.ClientAPI_ExternalPKIRequestBase_error_set(req.a, req, true);
            ovpncliJNI.ClientAPI_ExternalPKIRequestBase_invalidAlias_set(req.a, req, true);
            String arg = service.getResources().getString(R.string.epki_missing_cert);
            ovpncliJNI.ClientAPI_ExternalPKIRequestBase_errorText_set(req.a, req, arg);
            return;
          }
          // The leaf at index 0 goes to cert as PEM, and indexes 1 and up are concatenated into
          // supportingChain, so a chain of three sends two supporting blocks.
          Object[] wordPart = new Object[] { android.util.Base64.encodeToString(x509Certificate[0].getEncoded(), Base64.DEFAULT) };
          // Base64.DEFAULT wraps lines and ends with a newline, so no %n is needed before END.
          text = String.format("-----BEGIN CERTIFICATE-----%n%s-----END CERTIFICATE-----%n", wordPart);
          ovpncliJNI.ClientAPI_ExternalPKICertRequest_cert_set(req.b, req, text);
          if (x509Certificate.length >= 2) {
            StringBuilder sbuf = new StringBuilder();
            for (int i = 1; i < x509Certificate.length; ++i) {
              wordPart = new Object[] { android.util.Base64.encodeToString(x509Certificate[i].getEncoded(), Base64.DEFAULT) };
              sbuf.append(String.format("-----BEGIN CERTIFICATE-----%n%s-----END CERTIFICATE-----%n", wordPart));
            }
            text = sbuf.toString();
            ovpncliJNI.ClientAPI_ExternalPKICertRequest_supportingChain_set(req.b, req, text);
          }
        } else {
          ovpncliJNI.ClientAPI_ExternalPKIRequestBase_error_set(req.a, req, true);
          ovpncliJNI.ClientAPI_ExternalPKIRequestBase_invalidAlias_set(req.a, req, true);
        }
      } catch (Exception e) {
        // Any failure, from KeyChain or from encoding, is reported as an invalid alias with the
        // exception text.
        ovpncliJNI.ClientAPI_ExternalPKIRequestBase_error_set(req.a, req, true);
        ovpncliJNI.ClientAPI_ExternalPKIRequestBase_invalidAlias_set(req.a, req, true);
        String arg = e.toString();
        ovpncliJNI.ClientAPI_ExternalPKIRequestBase_errorText_set(req.a, req, arg);
      }
    }
  }

  @Override
  public void external_pki_sign_request(ClientAPI_ExternalPKISignRequest req) {
    OpenVPNService service = this.service;
    if (service != null) {
      try {
        String alias = ovpncliJNI.ClientAPI_ExternalPKIRequestBase_alias_get(req.a, req);
        String data_string = ovpncliJNI.ClientAPI_ExternalPKISignRequest_data_get(req.b, req);
        byte[] data = Base64.decode(data_string, Base64.DEFAULT);
        byte[] signedData = null;
        PrivateKey privateKey = KeyChain.getPrivateKey(service, alias);
        if (privateKey != null) {
          // Encrypting with the private key under PKCS1 padding yields the raw RSA signature of
          // the given bytes. No hashing happens here, and a non-RSA key makes init throw into the
          // catch.
          Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
          rsa.init(Cipher.ENCRYPT_MODE, privateKey);
          signedData = rsa.doFinal(data);
        } else {
          ovpncliJNI.ClientAPI_ExternalPKIRequestBase_error_set(req.a, req, true);
          ovpncliJNI.ClientAPI_ExternalPKIRequestBase_invalidAlias_set(req.a, req, true);
        }
        if (signedData != null) {
          // The signature is sent as single-line Base64.
          String signature = android.util.Base64.encodeToString(signedData, Base64.NO_WRAP);
          ovpncliJNI.ClientAPI_ExternalPKISignRequest_sig_set(req.b, req, signature);
        }
      } catch (Exception e) {
        ovpncliJNI.ClientAPI_ExternalPKIRequestBase_error_set(req.a, req, true);
        ovpncliJNI.ClientAPI_ExternalPKIRequestBase_invalidAlias_set(req.a, req, true);
        String err = e.toString();
        ovpncliJNI.ClientAPI_ExternalPKIRequestBase_errorText_set(req.a, req, err);
      }
    }
  }

  @Override
  public void log(ClientAPI_LogInfo logInfo) {
    OpenVPNService service = this.service;
    if (service != null) {
      LogEntry logMessage = new LogEntry();
      logMessage.text = ovpncliJNI.ClientAPI_LogInfo_text_get(logInfo.a, logInfo);
      Handler handler = service.O;
      handler.sendMessage(handler.obtainMessage(2, logMessage));
    }
  }

  @Override
  public boolean pause_on_connection_timeout() {
    OpenVPNService service = this.service;
    if (service != null) {
      ConnectionState connectionState = service.N;
      // Pauses only when a state exists, is enabled and is not already paused.
      if (connectionState != null && connectionState.enabled && !connectionState.paused) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void run() {
    // connect() blocks for the whole session, and the cleanup runs when it returns.
    ClientAPI_Status status = super.connect();
    finishCoreThread(status);
  }

  @Override
  public boolean socket_protect(int socket) {
    OpenVPNService service = this.service;
    if (service != null) {
      // Protected sockets bypass the tunnel, which keeps the core's own server traffic out of it;
      // with no service, the core is told that protection failed.
      return service.protect(socket);
    } else {
      return false;
    }
  }

  @Override
  public boolean tun_builder_add_address(
      String address, int prefix_length, String gateway, boolean ipv6, boolean net30) {
    VpnBuilderWrapper tunBuilder = this.tunBuilder;
    if (tunBuilder != null) {
      try {
        tunBuilder.addAddress(address, prefix_length);
        // Only IPv4 addresses are recorded in the static Z, and gateway and net30 never reach the
        // builder.
        if (!ipv6) OpenVPNService.Z = address;
        return true;
      } catch (Exception ignored) {
      }
    }
    // false tells the core the step failed, whether there was no builder or the builder threw.
    return false;
  }

  @Override
  public boolean tun_builder_add_dns_server(String address, boolean ipv6) {
    VpnBuilderWrapper tunBuilder = this.tunBuilder;
    if (tunBuilder != null) {
      try {
        tunBuilder.addDnsServer(address);
        return true;
      } catch (Exception ignored) {
      }
    }
    return false;
  }

  @Override
  public boolean tun_builder_add_route(String address, int prefix_length, int metric, boolean ipv6) {
    VpnBuilderWrapper tunBuilder = this.tunBuilder;
    if (tunBuilder != null) {
      try {
        // Only the address and prefix length are applied; metric is not passed on.
        tunBuilder.addRoute(address, prefix_length);
        return true;
      } catch (Exception ignored) {
      }
    }
    return false;
  }

  @Override
  public boolean tun_builder_add_search_domain(String domain) {
    VpnBuilderWrapper tunBuilder = this.tunBuilder;
    if (tunBuilder != null) {
      try {
        tunBuilder.addSearchDomain(domain);
        return true;
      } catch (Exception ignored) {
      }
    }
    return false;
  }

  @Override
  public int tun_builder_establish() {
    VpnBuilderWrapper tunBuilder = this.tunBuilder;
    if (tunBuilder != null) {
      try {
        Context context = tunBuilder.context;
        tunBuilder.applySettings();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(context.getPackageName(), MainActivity.class.getName());
        // The configure intent opens MainActivity, and FLAG_IMMUTABLE stops receivers from
        // altering its intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        if (pendingIntent != null) {
          tunBuilder.setConfigureIntent(pendingIntent);
        }
        ParcelFileDescriptor fileDescriptor = tunBuilder.establish();
        // detachFd hands the raw descriptor to the core, which then owns closing it; a null
        // descriptor throws, and -1 is returned as failure.
        return Objects.requireNonNull(fileDescriptor).detachFd();
      } catch (Exception ignored) {
      }
    }
    return -1;
  }

  @Override
  public boolean tun_builder_exclude_route(String address, int prefix_length, int metric, boolean ipv6) {
    // Excluded routes are accepted without changing the builder.
    return this.tunBuilder != null;
  }

  @Override
  public boolean tun_builder_new() {
    OpenVPNService service = this.service;
    if (service != null) {
      // Each call replaces any previous builder with a fresh one.
      tunBuilder = new VpnBuilderWrapper(service);
      return true;
    } else return false;
  }

  @Override
  public boolean tun_builder_reroute_gw(boolean ipv4, boolean ipv6, long flags) {
    VpnBuilderWrapper tunBuilder = this.tunBuilder;
    if (tunBuilder != null) {
      try {
        // When bit 0x10000 is clear, a default route is added for each requested family; when it
        // is set nothing is added, yet success is still returned.
        if ((flags & 0x10000L) == 0) {
          if (ipv4) tunBuilder.addRoute("0.0.0.0", 0);
          if (ipv6) tunBuilder.addRoute("::", 0);
        }

        return true;
      } catch (Exception ignored) {
      }
    }
    return false;
  }

  @Override
  public boolean tun_builder_set_mtu(int mtu) {
    VpnBuilderWrapper tunBuilder = this.tunBuilder;
    if (tunBuilder != null) {
      try {
        tunBuilder.setMtu(mtu);
        return true;
      } catch (Exception ignored) {
      }
    }
    return false;
  }

  @Override
  public boolean tun_builder_set_remote_address(String address, boolean ipv6) {
    // Only reports whether a builder exists; the address is not used.
    return this.tunBuilder != null;
  }

  @Override
  public boolean tun_builder_set_session_name(String name) {
    VpnBuilderWrapper tunBuilder = this.tunBuilder;
    if (tunBuilder != null) {
      try {
        // The session label is the app's name resource, not the name passed in.
        String session = tunBuilder.context.getResources().getString(R.string.app);
        tunBuilder.setSession(session);
        return true;
      } catch (Exception ignored) {
      }
    }
    return false;
  }

  @Override
  public void tun_builder_teardown(boolean disconnect) {
    VpnBuilderWrapper tunBuilder = this.tunBuilder;
    // Only a teardown with disconnect clears the recorded address and stops the VPN through
    // AppHelper.
    if (tunBuilder != null && disconnect) {
      OpenVPNService.Z = null;
      AppHelper.disconnectVpn(tunBuilder.context, false);
    }
  }
}
