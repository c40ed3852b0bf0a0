/*
 * Forwards measurement-service calls across a binder. Each method takes a fresh request parcel
 * from c(), writes its arguments in a fixed order and sends it under a transaction code. Methods
 * that return nothing hand the parcel to C and read no reply. Methods with a result call B, decode
 * the reply parcel with the matching CREATOR or read method, recycle it, and return what was
 * decoded.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;
import java.util.List;

/**
 * Client-side proxy that forwards each {@link MeasurementService} call as a binder
 * transaction and decodes the reply.
 */
public final class MeasurementServiceProxy extends f0_2 implements MeasurementService {

    public MeasurementServiceProxy(IBinder remote) {
        // The descriptor names the interface that the remote binder is addressed as.
        super(remote, "com.google.android.gms.measurement.internal.IMeasurementService", 0);
    }

    @Override
    public final void logEvent(zzbd eventRecord, zzo requestInfo) {
        // The receiving side must read fields in the order they are written here: eventRecord,
        // then requestInfo. The nineteen methods each use a different code, and this one uses code
        // 1.
        Parcel request = c();
        g0_2.c(request, eventRecord);
        g0_2.c(request, requestInfo);
        C(request, 1);
    }

    @Override
    public final List<zzmu> queryAttributes(Bundle query, zzo requestInfo)
            throws RemoteException {
        Parcel request = c();
        // Here requestInfo is written before the query bundle, the reverse of the order
        // setEventParams uses. Swapping the two writes would misalign the parcel for the reader.
        g0_2.c(request, requestInfo);
        g0_2.c(request, query);
        Parcel reply = B(request, 24);
        // The list is rebuilt from the reply using zzmu.CREATOR. Recycling happens only after
        // decoding, because a recycled parcel returns to the pool and must not be read.
        ArrayList<zzmu> result = reply.createTypedArrayList(zzmu.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void setEventParams(Bundle defaultParams, zzo requestInfo) {
        Parcel request = c();
        g0_2.c(request, defaultParams);
        g0_2.c(request, requestInfo);
        C(request, 19);
    }

    @Override
    public final List<zzae> queryConditionalProperties(
            String packageName, String eventName, zzo requestInfo) throws RemoteException {
        Parcel request = c();
        // The write order is packageName, then eventName, then requestInfo. The reply is decoded
        // as a typed list of zzae.
        request.writeString(packageName);
        request.writeString(eventName);
        g0_2.c(request, requestInfo);
        Parcel reply = B(request, 16);
        ArrayList<zzae> result = reply.createTypedArrayList(zzae.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final String getAppInstanceId(zzo requestInfo) throws RemoteException {
        Parcel request = c();
        g0_2.c(request, requestInfo);
        Parcel reply = B(request, 11);
        // The reply holds one string. Parcel.readString yields null if a null string was written.
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override
    public final void resetData(zzo requestInfo) {
        Parcel request = c();
        g0_2.c(request, requestInfo);
        C(request, 18);
    }

    @Override
    public final void resetAppData(zzo requestInfo) {
        Parcel request = c();
        g0_2.c(request, requestInfo);
        C(request, 6);
    }

    @Override
    public final void setUserAttribute(zzno userAttribute, zzo requestInfo) {
        Parcel request = c();
        g0_2.c(request, userAttribute);
        g0_2.c(request, requestInfo);
        C(request, 2);
    }

    @Override
    public final void setConditionalProperty(zzae conditionalProperty, zzo requestInfo) {
        Parcel request = c();
        g0_2.c(request, conditionalProperty);
        g0_2.c(request, requestInfo);
        C(request, 12);
    }

    @Override
    public final byte[] computeEventBytes(zzbd eventRecord, String eventName)
            throws RemoteException {
        Parcel request = c();
        g0_2.c(request, eventRecord);
        request.writeString(eventName);
        Parcel reply = B(request, 9);
        // createByteArray returns null when the reply holds a null array instead of an empty one.
        byte[] result = reply.createByteArray();
        reply.recycle();
        return result;
    }

    @Override
    public final zzaj getAppSettings(zzo requestInfo) throws RemoteException {
        Parcel request = c();
        g0_2.c(request, requestInfo);
        Parcel reply = B(request, 21);
        // g0_2.a decodes the reply with zzaj.CREATOR, and its result is cast to zzaj before the
        // parcel is recycled.
        zzaj result = (zzaj) g0_2.a(reply, zzaj.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void recordTimestampedEvent(
            long timeMillis, String appId, String eventName, String payload) {
        Parcel request = c();
        // No requestInfo is sent here. The parcel holds only a long and three strings, in this
        // order, under code 10.
        request.writeLong(timeMillis);
        request.writeString(appId);
        request.writeString(eventName);
        request.writeString(payload);
        C(request, 10);
    }

    @Override
    public final List<zzno> queryUserProperties(
            String eventName, String propertyName, String packageName, boolean includeStored)
            throws RemoteException {
        // Three strings come first, then the flag. Nothing else follows, so the reply is the only
        // result.
        Parcel request = c();
        request.writeString(eventName);
        request.writeString(propertyName);
        request.writeString(packageName);
        // The boolean goes as an int, 1 for true and 0 for false.
        request.writeInt(includeStored ? 1 : 0);
        Parcel reply = B(request, 15);
        ArrayList<zzno> result = reply.createTypedArrayList(zzno.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void initializeApp(zzo requestInfo) {
        Parcel request = c();
        g0_2.c(request, requestInfo);
        C(request, 4);
    }

    @Override
    public final List<zzae> queryConditionalPropertiesByOrigin(
            String eventName, String packageName, String appId) throws RemoteException {
        // Only the three strings are written. No requestInfo goes with code 17.
        Parcel request = c();
        request.writeString(eventName);
        request.writeString(packageName);
        request.writeString(appId);
        Parcel reply = B(request, 17);
        ArrayList<zzae> result = reply.createTypedArrayList(zzae.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final void beginAppSession(zzo requestInfo) {
        Parcel request = c();
        g0_2.c(request, requestInfo);
        C(request, 20);
    }

    @Override
    public final void setAppDefaults(zzo requestInfo) {
        // This is the same single-argument pattern as initializeApp, sent one-way under code 26.
        Parcel request = c();
        g0_2.c(request, requestInfo);
        C(request, 26);
    }

    @Override
    public final void clearMeasurementData(zzo requestInfo) {
        // Code 25 carries only requestInfo and reads no reply.
        Parcel request = c();
        g0_2.c(request, requestInfo);
        C(request, 25);
    }

    @Override
    public final List<zzno> queryUserAttributesFiltered(
            String eventName, String propertyName, boolean includeStored, zzo requestInfo)
            throws RemoteException {
        // Unlike queryUserProperties, this call sends no package name and writes the flag before
        // requestInfo. The flag is encoded the same way, as an int.
        Parcel request = c();
        request.writeString(eventName);
        request.writeString(propertyName);
        request.writeInt(includeStored ? 1 : 0);
        g0_2.c(request, requestInfo);
        Parcel reply = B(request, 14);
        // The reply is decoded as a typed list of zzno and recycled once the list is built.
        ArrayList<zzno> result = reply.createTypedArrayList(zzno.CREATOR);
        reply.recycle();
        return result;
    }
}
