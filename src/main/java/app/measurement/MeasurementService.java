/*
 * Binder interface to a measurement backend for resetting and clearing data, starting sessions,
 * logging events, and setting user attributes, conditional properties and event parameters. It
 * also queries stored properties and settings. Most calls take an app info object, while
 * queryConditionalPropertiesByOrigin, queryUserProperties, computeEventBytes and
 * recordTimestampedEvent take an app id string.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;

import java.util.List;

public interface MeasurementService extends IInterface {
    void resetData(zzo appInfo);

    void beginAppSession(zzo appInfo);

    void clearMeasurementData(zzo appInfo);

    void setAppDefaults(zzo appInfo);

    /**
     * Every method that returns a value declares RemoteException, and none of the void methods do.
     */
    String getAppInstanceId(zzo appInfo) throws RemoteException;

    zzaj getAppSettings(zzo appInfo) throws RemoteException;

    List queryConditionalProperties(String origin, String name, zzo appInfo) throws RemoteException;

    /**
     * queryConditionalPropertiesByOrigin takes an app id in place of the app info object.
     */
    List queryConditionalPropertiesByOrigin(String appId, String origin, String name) throws RemoteException;

    byte[] computeEventBytes(zzbd event, String appId) throws RemoteException;

    List queryAttributes(Bundle params, zzo appInfo) throws RemoteException;

    List queryUserProperties(String appId, String origin, String name, boolean includeInternal) throws RemoteException;

    List queryUserAttributesFiltered(String origin, String name, boolean includeInternal, zzo appInfo) throws RemoteException;

    void initializeApp(zzo appInfo);

    void logEvent(zzbd event, zzo appInfo);

    void recordTimestampedEvent(long timestamp, String name, String origin, String appId);

    void resetAppData(zzo appInfo);

    void setConditionalProperty(zzae conditionalProperty, zzo appInfo);

    void setEventParams(Bundle params, zzo appInfo);

    void setUserAttribute(zzno property, zzo appInfo);
}
