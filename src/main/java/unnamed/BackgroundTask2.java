/*
 * Runnable that does one of several unrelated jobs, picked by taskType, on whatever thread runs
 * it. owner and payload are cast to the types that job expects, so the creator must pair them
 * correctly. Cases 0 and 3 relay a client socket to an upstream socket, and case 2 runs the accept
 * loop that spawns case 3 tasks. Cases 5–8 register for location updates and later consume the
 * first fix. The remaining cases update purchase UI, show a guide overlay, or send a report.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import app.OpenVPNExpertClientActivity;
import app.SSLService;
import app.UpgradeProActivity;
import app.WebSocketService;
import app.WebscreenActivity;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.UUID;

import xyz.eutvpn.app.R;

public final class BackgroundTask2 implements Runnable {
	public final int taskType;
	public final Object owner;
	public final Object payload;

	public BackgroundTask2(int taskType, Object owner, Object payload) {
		this.taskType = taskType;
		this.owner = owner;
		this.payload = payload;
	}

	@Override
	public final void run() {
		int taskType = this.taskType;
		float verticalAccuracy = 0.0F;
		Socket socket = null;
		switch (taskType) {
			case 0: {
				SSLService service = (SSLService) this.owner;
				Socket clientSocket = (Socket) this.payload;
				String[] protocols = SSLService.TLS_PROTOCOLS;
				// Each direction of the relay runs on its own thread: PipeTask copies in one
				// direction on the executor while this thread copies the other. Any exception ends
				// the relay quietly.
				try {
					clientSocket.setTcpNoDelay(true);
					socket = service.openTlsSocket();
					service.openSockets.add(socket);
					service.cachedExecutor.execute(new PipeTask(service, clientSocket, socket, 5));
					SSLService.pipe(socket, clientSocket);
				} catch (Exception e) {
				} finally {
					// Closing both sockets here also makes the other direction's blocked read
					// fail, so both halves of the relay end together.
					service.closeSocket(clientSocket);
					service.closeSocket(socket);
				}

				return;
			}
			case 1: {
				UpgradeProCallback callback = (UpgradeProCallback) this.owner;
				ProductDetails details = (ProductDetails) this.payload;
				androidx.appcompat.app.AppCompatActivity activity = (UpgradeProActivity) callback.owner;
				TextView priceView = (TextView) activity.findViewById(R.id.unlock_pro_price);
				View yearView = (TextView) activity.findViewById(R.id.unlock_pro_year);
				TextView lowestPriceView = (TextView) activity.findViewById(R.id.for_as_low_as);
				TextView savingsView = (TextView) activity.findViewById(R.id.unlock_pro_non_sale_savings);
				PricingInfo pricing = details.getPricing();
				// prices are given in micros
				double price = pricing.priceMicros / 1E06;
				// For example, 4990000 micros gives 4.99 and shows "4.99", and 1234567890 micros
				// gives "1,234.57". The leading # drops a zero integer part, so 500000 micros
				// shows ".50".
				priceView.setText(new DecimalFormat("#,###.00").format(price));
				lowestPriceView.setText("FOR AS LOW AS " + pricing.formattedPrice);
				// 0 is View.VISIBLE, so the per-year label and the savings label are revealed once
				// a price is known.
				yearView.setVisibility(0);
				savingsView.setVisibility(0);
				savingsView.setText("75% SAVINGS");
				return;
			}
			case 2: {
				WebSocketService service = (WebSocketService) this.owner;
				OpenVPNExpertClientActivity activity = (OpenVPNExpertClientActivity) this.payload;
				int marker = WebSocketService.INIT_MARKER;
				try {
					int port = service.localWsPort;
					// If the port cannot be bound, the IOException below ends the task without
					// logging the start.
					service.serverSocket = new ServerSocket(port);
					LogBuffer.add(activity, "WS core started: " + service.localWsPort, "ws-core");
					// The loop runs until started is cleared. Each accepted connection is tracked
					// in sockets and handed to a type-3 task, so accept() is never blocked by a
					// relay.
					while (service.started.get()) {
						try {
							Socket clientSocket = service.serverSocket.accept();
							service.sockets.add(clientSocket);
							service.cachedExecutor.execute(new BackgroundTask2(3, service, clientSocket));
						} catch (SocketException e) {
							// closing the server socket on stop ends accept()
							if (!service.started.get()) {
								// A SocketException while still started is treated as transient,
								// and the loop keeps accepting.
								return;
							}
						}
					}

					return;
				} catch (IOException e) {
				}

				return;
			}
			case 3: {
				WebSocketService service = (WebSocketService) this.owner;
				Socket clientSocket = (Socket) this.payload;
				int marker = WebSocketService.INIT_MARKER;
				try {
					clientSocket.setTcpNoDelay(true);
					socket = service.connect();
					service.sockets.add(socket);
					service.cachedExecutor.execute(new PipeTask(service, socket, clientSocket, 6));
					// This is the mirror of case 0 for the WebSocket service: PipeTask type 6
					// copies from the upstream socket while this thread copies from the client.
					WebSocketService.pipe(clientSocket, socket);
				} catch (Exception e) {
				} finally {
					service.closeSocket(clientSocket);
					service.closeSocket(socket);
				}

				return;
			}
			case 4: {
				SpeedTestHintHandler handler = (SpeedTestHintHandler) this.owner;
				View anchor = (View) this.payload;
				WebscreenActivity activity = (WebscreenActivity) handler.activity;
				// The guide is shown only while preference PKEY_17 is true, and an unset key
				// counts as true.
				if (activity.prefs.getBoolean("PKEY_17", true)) {
					String title = activity.getString(R.string.speedtest_tester);
					Spannable content = (Spannable) Html.fromHtml(activity.getString(R.string.select_speed_tester), 0);
					IndexedAction action = new IndexedAction(19, handler);
					GuideView guide = new GuideView(activity, anchor);
					guide.gravityMode = 2;
					guide.dismissMode = 2;
					float density = activity.getResources().getDisplayMetrics().density;
					guide.setTitle(title);
					if (content != null) {
						guide.setContentSpan(content);
					}

					guide.listener = action;
					guide.show();
				}

				return;
			}
			case 5: {
				LocationRequestListener listener = (LocationRequestListener) this.owner;
				Location location = (Location) this.payload;
				Reference contextRef = listener.contextRef;
				LocationSnapshot snapshot = (LocationSnapshot) listener.result;
				try {
					// Updates are unregistered first on every delivery, even if this fix is
					// rejected below. A missing context or other failure is ignored.
					LocationUpdates.get((Context) contextRef.get()).removeUpdates(listener);
				} catch (Throwable e) {
				}

				if ((LocationFetcher) listener.callback != null) {
					boolean isNetwork = "network".equals(location.getProvider());
					int networkAccurate = location.getAccuracy() <= 2500.0F ? 1 : 0;
					boolean isGps = "gps".equals(location.getProvider());
					int gpsAccurate = location.getAccuracy() <= 20.0F ? 1 : 0;
					// A fix is accepted only from "gps" within 20 m or from "network" within 2500
					// m. For example, network at 300 m passes and gps at 35 m fails. Any other
					// provider is never accepted.
					if (isGps && gpsAccurate != 0 || isNetwork && networkAccurate != 0) {
						try {
							Context context = (Context) contextRef.get();
							LocationUpdates.get(context).removeUpdates(listener);
							new LastLocationStore(context).save(location);
							// getVerticalAccuracyMeters exists only from API 26. Older devices
							// report 0.
							float accuracyMeters = Build.VERSION.SDK_INT > 25 ? location.getVerticalAccuracyMeters() : verticalAccuracy;
							snapshot.time = location.getTime();
							snapshot.bearing = location.getBearing();
							snapshot.speed = location.getSpeed();
							snapshot.accuracy = location.getAccuracy();
							snapshot.verticalAccuracy = accuracyMeters;
							snapshot.latitude = location.getLatitude();
							snapshot.longitude = location.getLongitude();
							snapshot.provider = location.getProvider();
							((LocationFetcher) listener.callback).onLocation(snapshot);
						} catch (Throwable e) {
						}
					}

					// The callback is cleared after the first delivery whether or not it was
					// accepted, so later deliveries skip all of this.
					listener.callback = null;
				}

				return;
			}
			case 6: {
				LocationFetcher fetcher = (LocationFetcher) this.owner;
				LocationRequestListener listener = (LocationRequestListener) this.payload;
				// The listener registered here receives fixes that come back through tasks of type
				// 5.
				LocationUpdates.get((Context) ((WeakReference) fetcher.contextRef).get()).requestUpdates(listener);
				return;
			}
			case 7: {
				LocationRequestListener listener = (LocationRequestListener) this.owner;
				Location location = (Location) this.payload;
				Reference contextRef = listener.contextRef;
				LocationRecord record = (LocationRecord) listener.result;
				try {
					LocationUpdates.get((Context) contextRef.get()).removeUpdates(listener);
				} catch (Throwable e) {
				}

				if ((TrackedLocationFetcher) listener.callback != null) {
					boolean isNetwork = "network".equals(location.getProvider());
					int networkAccurate = location.getAccuracy() <= 2500.0F ? 1 : 0;
					boolean isGps = "gps".equals(location.getProvider());
					int gpsAccurate = location.getAccuracy() <= 20.0F ? 1 : 0;
					if (isGps && gpsAccurate != 0 || isNetwork && networkAccurate != 0) {
						try {
							Context context = (Context) contextRef.get();
							LocationUpdates.get(context).removeUpdates(listener);
							new LastLocationStore(context).save(location);
							// Same acceptance rules as case 5. Here the fix also feeds a
							// LocationEvent sent through EventReporter type 27 after the callback
							// runs.
							if (Build.VERSION.SDK_INT > 25) {
								verticalAccuracy = location.getVerticalAccuracyMeters();
							}

							record.time = location.getTime();
							record.bearing = location.getBearing();
							record.speed = location.getSpeed();
							record.accuracy = location.getAccuracy();
							record.verticalAccuracy = verticalAccuracy;
							record.latitude = location.getLatitude();
							record.longitude = location.getLongitude();
							record.provider = location.getProvider();
							((TrackedLocationFetcher) listener.callback).onLocation(record);
							location.getTime();
							LocationEvent event = new LocationEvent(location, verticalAccuracy);
							new EventReporter(context, 27).report(event);
						} catch (Throwable e) {
						}
					}

					listener.callback = null;
				}

				return;
			}
			case 8: {
				TrackedLocationFetcher fetcher = (TrackedLocationFetcher) this.owner;
				LocationRequestListener listener = (LocationRequestListener) this.payload;
				// The counterpart of case 6 for TrackedLocationFetcher, whose fixes come back
				// through type 7.
				LocationUpdates.get((Context) ((WeakReference) fetcher.contextRef).get()).requestUpdates(listener);
				return;
			}
			default: {
				ReportTrigger trigger = (ReportTrigger) this.owner;
				String message = (String) this.payload;
				ReportSender sender = new ReportSender((Context) trigger.contextRef.get());
				// Each report gets a fresh random UUID as its request id.
				sender.requestId = UUID.randomUUID().toString();
				sender.send(message);
				return;
			}
		}
	}
}
