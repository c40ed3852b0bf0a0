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

/**
 * Binder interface for the measurement service. Only the query methods declare RemoteException, so
 * callers of the void methods are not forced to catch it.
 */
public interface MeasurementService extends IInterface {
    void beginAdUnitExposure(zzo appInfo);

    void beginSession(zzo appInfo);

    void deleteAllUserData(zzo appInfo);

    void endAdUnitExposure(zzo appInfo);

    String getAppInstanceId(zzo appInfo) throws RemoteException;

    zzaj getAppInstanceInfo(zzo appInfo) throws RemoteException;

    List getConditionalUserProperties(String origin, String name, zzo appInfo) throws RemoteException;

    /**
     * The variants ending in "For" take an app id in place of the app info object.
     */
    List getConditionalUserPropertiesFor(String appId, String origin, String name) throws RemoteException;

    byte[] getEventBytes(zzbd event, String appId) throws RemoteException;

    List getSessionParams(Bundle params, zzo appInfo) throws RemoteException;

    List getUserProperties(String appId, String origin, String name, boolean includeInternal) throws RemoteException;

    List getUserPropertiesFor(String origin, String name, boolean includeInternal, zzo appInfo) throws RemoteException;

    void initialize(zzo appInfo);

    void logEvent(zzbd event, zzo appInfo);

    void onEventReceived(long timestamp, String name, String origin, String appId);

    void resetAnalyticsData(zzo appInfo);

    void setConditionalUserProperty(zzae conditionalProperty, zzo appInfo);

    void setDefaultEventParams(Bundle params, zzo appInfo);

    void setUserProperty(zzno property, zzo appInfo);
}
