// Stand-in for gms measurement's IMeasurementService binder interface.
package unnamed;

import android.os.Bundle;
import java.util.List;

public interface IMeasurementService {
    void logBundle(Bundle bundle, AppMetadataParcel metadata);

    void sendEvent(UserPropertyParcel property, AppMetadataParcel metadata);

    List fetchUserProperties(String scope, String name, boolean flag, AppMetadataParcel metadata);

    void scheduleUpload(AppMetadataParcel metadata, Bundle bundle, UploadCallback uploadCallback);

    void scheduleJob(AppMetadataParcel metadata, JobParcel job);

    InstanceIdParcel fetchAppInstanceId(AppMetadataParcel metadata);

    List fetchConditionalProperties(String scope, String name, AppMetadataParcel metadata);

    void resetData(AppMetadataParcel metadata);

    String getAppId(AppMetadataParcel metadata);

    byte[] fetchBytes(String key, EventParcel event);

    void logTimedEvent(long timestamp, String name, String value, String tag);

    void registerListener(AppMetadataParcel metadata, ListenerOptionsParcel options, ServiceListener listener);

    void storeEvent(EventParcel event, AppMetadataParcel metadata);

    void beginSession(AppMetadataParcel metadata);

    void flushQueue(AppMetadataParcel metadata);

    void clearUserData(AppMetadataParcel metadata);

    void stopSession(AppMetadataParcel metadata);

    void resetAnalytics(AppMetadataParcel metadata);

    void shutdown(AppMetadataParcel metadata);

    List getUserProperties(String scope, String name, String origin, boolean flag);

    List getConditionalProperties(String scope, String name, String origin);

    void storeConditional(ConditionalPropertyParcel conditional, AppMetadataParcel metadata);
}
