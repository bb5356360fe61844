/*
 * Client-side binder proxy that turns each measurement-service call into a transaction on the
 * wrapped IBinder. Every method takes a request parcel from obtainRequest, writes its arguments in
 * a fixed order and sends it under a numeric transaction code through the BinderProxyBase helpers.
 * Calls with no result use sendRequest. Calls that return data use sendRequestForReply, read the
 * typed result from the reply parcel and then recycle that reply. The remote side reads arguments
 * by position, so each method's write order and code together form the wire contract.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderProxyBase implements IMeasurementService {
    public MeasurementServiceProxy(IBinder binder) {
        // The interface descriptor string and the extra argument are passed to BinderProxyBase
        // unchanged.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 6);
    }

    @Override
    public final void logBundle(Bundle bundle, AppMetadataParcel metadata) {
        // The bundle goes first, then the metadata; swapping them would make the service read the
        // wrong types. No reply is read for code 19.
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, bundle);
        ParcelHelper.writeParcelable(data, metadata);
        sendRequest(data, 19);
    }

    @Override
    public final void sendEvent(UserPropertyParcel property, AppMetadataParcel metadata) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, property);
        ParcelHelper.writeParcelable(data, metadata);
        sendRequest(data, 2);
    }

    @Override
    public final List fetchUserProperties(String scope, String name, boolean flag, AppMetadataParcel metadata) {
        Parcel data = obtainRequest();
        data.writeString(scope);
        data.writeString(name);
        ClassLoader classLoader = ParcelHelper.classLoader;
        // The boolean is written with writeInt, so true becomes 1 and false 0, and the service
        // must read an int at this position.
        data.writeInt(flag ? 1 : 0);
        ParcelHelper.writeParcelable(data, metadata);
        Parcel reply = sendRequestForReply(data, 14);
        // The reply's typed list is rebuilt through UserPropertyParcel.CREATOR before recycle, so
        // the parcel can be released without losing the data.
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void scheduleUpload(AppMetadataParcel metadata, Bundle bundle, UploadCallback uploadCallback) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, metadata);
        ParcelHelper.writeParcelable(data, bundle);
        // The callback is written last, as a binder, so the service has an object it can invoke
        // later instead of answering in this transaction's reply.
        ParcelHelper.writeBinder(data, uploadCallback);
        sendRequest(data, 31);
    }

    @Override
    public final void scheduleJob(AppMetadataParcel metadata, JobParcel job) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, metadata);
        ParcelHelper.writeParcelable(data, job);
        sendRequest(data, 30);
    }

    @Override
    public final InstanceIdParcel fetchAppInstanceId(AppMetadataParcel metadata) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, metadata);
        Parcel reply = sendRequestForReply(data, 21);
        // A single parcelable is read with InstanceIdParcel.CREATOR, and it is taken out before
        // the reply is recycled.
        InstanceIdParcel result = (InstanceIdParcel) ParcelHelper.readParcelable(reply, InstanceIdParcel.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final List fetchConditionalProperties(String scope, String name, AppMetadataParcel metadata) {
        Parcel data = obtainRequest();
        data.writeString(scope);
        data.writeString(name);
        ParcelHelper.writeParcelable(data, metadata);
        Parcel reply = sendRequestForReply(data, 16);
        // Conditional properties are decoded with their own CREATOR, and the caller receives a raw
        // ArrayList of ConditionalPropertyParcel.
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void resetData(AppMetadataParcel metadata) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, metadata);
        sendRequest(data, 25);
    }

    @Override
    public final String getAppId(AppMetadataParcel metadata) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, metadata);
        Parcel reply = sendRequestForReply(data, 11);
        // One string is read from the reply; a null string written by the service comes back as
        // null.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final byte[] fetchBytes(String key, EventParcel event) {
        Parcel data = obtainRequest();
        // Unlike the metadata-first methods, the event parcel comes before the string key, and the
        // service must read them in that order.
        ParcelHelper.writeParcelable(data, event);
        data.writeString(key);
        Parcel reply = sendRequestForReply(data, 9);
        // createByteArray reads a length-prefixed array and returns null when a null array was
        // written.
        byte[] createByteArray = reply.createByteArray();
        reply.recycle();
        return createByteArray;
    }


    @Override
    public final void logTimedEvent(long timestamp, String name, String value, String tag) {
        Parcel data = obtainRequest();
        // Only a long and three strings are sent, with no metadata parcel.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(value);
        data.writeString(tag);
        sendRequest(data, 10);
    }

    @Override
    public final void registerListener(AppMetadataParcel metadata, ListenerOptionsParcel options, ServiceListener listener) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, metadata);
        ParcelHelper.writeParcelable(data, options);
        // The listener is written as a binder so the service can call back into this process.
        ParcelHelper.writeBinder(data, listener);
        sendRequest(data, 29);
    }

    @Override
    public final void storeEvent(EventParcel event, AppMetadataParcel metadata) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, event);
        ParcelHelper.writeParcelable(data, metadata);
        sendRequest(data, 1);
    }

    @Override
    public final void beginSession(AppMetadataParcel metadata) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, metadata);
        sendRequest(data, 26);
    }

    @Override
    public final void flushQueue(AppMetadataParcel metadata) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, metadata);
        sendRequest(data, 6);
    }

    @Override
    public final void clearUserData(AppMetadataParcel metadata) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, metadata);
        sendRequest(data, 18);
    }

    @Override
    public final void stopSession(AppMetadataParcel metadata) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, metadata);
        sendRequest(data, 27);
    }

    @Override
    public final void resetAnalytics(AppMetadataParcel metadata) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, metadata);
        sendRequest(data, 20);
    }

    @Override
    public final void shutdown(AppMetadataParcel metadata) {
        Parcel data = obtainRequest();
        ParcelHelper.writeParcelable(data, metadata);
        sendRequest(data, 4);
    }

    @Override
    public final List getUserProperties(String scope, String name, String origin, boolean flag) {
        Parcel data = obtainRequest();
        data.writeString(null);
        data.writeString(name);
        data.writeString(origin);
        ClassLoader classLoader = ParcelHelper.classLoader;
        data.writeInt(flag ? 1 : 0);
        Parcel reply = sendRequestForReply(data, 15);
        ArrayList createTypedArrayList = reply.createTypedArrayList(UserPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getConditionalProperties(String scope, String name, String origin) {
        Parcel data = obtainRequest();
        data.writeString(null);
        data.writeString(name);
        data.writeString(origin);
        Parcel reply = sendRequestForReply(data, 17);
        ArrayList createTypedArrayList = reply.createTypedArrayList(ConditionalPropertyParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void storeConditional(ConditionalPropertyParcel conditional, AppMetadataParcel metadata) {
        Parcel data = obtainRequest();
        // The conditional property comes before the metadata, the same order used by storeEvent
        // and sendEvent.
        ParcelHelper.writeParcelable(data, conditional);
        ParcelHelper.writeParcelable(data, metadata);
        sendRequest(data, 12);
    }
}
