package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.navigation.NavBackStackEntryState;
import androidx.versionedparcelable.ParcelImpl;

import callback.RemoteCallback;
import callback.ParcelConstants;
import callback.RemoteCallbackProxy;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzbo;
import com.google.android.gms.location.zzs;
import com.google.android.material.badge.BadgeState;
import com.google.android.material.internal.ParcelableSparseBooleanArray;
import com.google.android.material.internal.ParcelableSparseIntArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import support.UpdateScheduler;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchParcelCreator implements Parcelable.Creator {
    public final int kind;

    public SwitchParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(final Parcel in) {
        switch (this.kind) {
            case 0: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                int version = 0;
                StringToIntConverter converter = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            version = UpdateScheduler.readInt(in, header);
                            continue;
                        case 2:
                            converter = (StringToIntConverter) UpdateScheduler.createParcelable(in, header, StringToIntConverter.CREATOR);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new zaa(version, converter);
            }
            case 1: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                int version = 0;
                ArrayList entries = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            version = UpdateScheduler.readInt(in, header);
                            continue;
                        case 2:
                            entries = UpdateScheduler.createTypedList(in, header, zac.CREATOR);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new StringToIntConverter(version, entries);
            }
            case 2: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                int version = 0;
                int intValue = 0;
                String stringValue = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            version = UpdateScheduler.readInt(in, header);
                            continue;
                        case 2:
                            stringValue = UpdateScheduler.createString(in, header);
                            continue;
                        case 3:
                            intValue = UpdateScheduler.readInt(in, header);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new zac(version, intValue, stringValue);
            }
            case 3: {
                final BadgeState.State badgeState_State = new BadgeState.State(0);
                badgeState_State.y = 255;
                badgeState_State.A = -2;
                badgeState_State.B = -2;
                badgeState_State.C = -2;
                badgeState_State.J = true;
                badgeState_State.q = in.readInt();
                badgeState_State.r = (Integer) in.readSerializable();
                badgeState_State.s = (Integer) in.readSerializable();
                badgeState_State.t = (Integer) in.readSerializable();
                badgeState_State.u = (Integer) in.readSerializable();
                badgeState_State.v = (Integer) in.readSerializable();
                badgeState_State.w = (Integer) in.readSerializable();
                badgeState_State.x = (Integer) in.readSerializable();
                badgeState_State.y = in.readInt();
                badgeState_State.z = in.readString();
                badgeState_State.A = in.readInt();
                badgeState_State.B = in.readInt();
                badgeState_State.C = in.readInt();
                badgeState_State.E = in.readString();
                badgeState_State.F = in.readString();
                badgeState_State.G = in.readInt();
                badgeState_State.I = (Integer) in.readSerializable();
                badgeState_State.K = (Integer) in.readSerializable();
                badgeState_State.L = (Integer) in.readSerializable();
                badgeState_State.M = (Integer) in.readSerializable();
                badgeState_State.N = (Integer) in.readSerializable();
                badgeState_State.O = (Integer) in.readSerializable();
                badgeState_State.P = (Integer) in.readSerializable();
                badgeState_State.S = (Integer) in.readSerializable();
                badgeState_State.Q = (Integer) in.readSerializable();
                badgeState_State.R = (Integer) in.readSerializable();
                badgeState_State.J = (Boolean) in.readSerializable();
                badgeState_State.D = (Locale) in.readSerializable();
                badgeState_State.T = (Boolean) in.readSerializable();
                return badgeState_State;
            }
            case 4: {
                final ResultReceiver receiver = new ResultReceiver();
                final IBinder binder = in.readStrongBinder();
                // read only for the side effect of loading the callback class
                final int callbackCode = ParcelConstants.CALLBACK_CODE;
                RemoteCallback callback = null;
                if (binder != null) {
                    final IInterface local = binder.queryLocalInterface(RemoteCallback.DESCRIPTOR);
                    if (local != null && local instanceof RemoteCallback) {
                        callback = (RemoteCallback) local;
                    } else {
                        final RemoteCallbackProxy proxy = new RemoteCallbackProxy();
                        callback = proxy;
                        proxy.remote = binder;
                    }
                }
                receiver.q = callback;
                return receiver;
            }
            case 5: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                int version = 0;
                String key = null;
                FastJsonResponse.Field responseField = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            version = UpdateScheduler.readInt(in, header);
                            continue;
                        case 2:
                            key = UpdateScheduler.createString(in, header);
                            continue;
                        case 3:
                            responseField = (FastJsonResponse.Field) UpdateScheduler.createParcelable(in, header, FastJsonResponse.Field.CREATOR);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new zam(version, key, responseField);
            }
            case 6: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                int version = 0;
                ArrayList entries = null;
                String rootClassName = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            version = UpdateScheduler.readInt(in, header);
                            continue;
                        case 2:
                            entries = UpdateScheduler.createTypedList(in, header, zal.CREATOR);
                            continue;
                        case 3:
                            rootClassName = UpdateScheduler.createString(in, header);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new zan(version, rootClassName, entries);
            }
            case 7: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                int version = 0;
                String className = null;
                ArrayList fields = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            version = UpdateScheduler.readInt(in, header);
                            continue;
                        case 2:
                            className = UpdateScheduler.createString(in, header);
                            continue;
                        case 3:
                            fields = UpdateScheduler.createTypedList(in, header, zam.CREATOR);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new zal(version, className, fields);
            }
            case 8: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                int version = 0;
                Parcel payload = null;
                zan fieldMapping = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            version = UpdateScheduler.readInt(in, header);
                            continue;
                        case 2: {
                            final int size = UpdateScheduler.readSize(in, header);
                            final int dataPosition = in.dataPosition();
                            if (size == 0) {
                                payload = null;
                                continue;
                            }
                            payload = Parcel.obtain();
                            payload.appendFrom(in, dataPosition, size);
                            in.setDataPosition(dataPosition + size);
                            continue;
                        }
                        case 3:
                            fieldMapping = (zan) UpdateScheduler.createParcelable(in, header, zan.CREATOR);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new SafeParcelResponse(version, payload, fieldMapping);
            }
            case 9: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                float beginPowerPercentage = 0.0F;
                long timeMillis = 0L;
                long elapsedRealtime = 0L;
                long timeout = 0L;
                int version = 0;
                int eventType = 0;
                int wakeLockType = 0;
                int deviceState = 0;
                boolean acquiredWithTimeout = false;
                String wakeLockName = null;
                ArrayList callingPackages = null;
                String secondaryWakeLockName = null;
                String hostPackage = null;
                String codePackage = null;
                String eventKey = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            version = UpdateScheduler.readInt(in, header);
                            continue;
                        case 2:
                            timeMillis = UpdateScheduler.readLong(in, header);
                            continue;
                        case 4:
                            wakeLockName = UpdateScheduler.createString(in, header);
                            continue;
                        case 5:
                            wakeLockType = UpdateScheduler.readInt(in, header);
                            continue;
                        case 6:
                            callingPackages = UpdateScheduler.createStringList(in, header);
                            continue;
                        case 8:
                            elapsedRealtime = UpdateScheduler.readLong(in, header);
                            continue;
                        case 10:
                            hostPackage = UpdateScheduler.createString(in, header);
                            continue;
                        case 11:
                            eventType = UpdateScheduler.readInt(in, header);
                            continue;
                        case 12:
                            secondaryWakeLockName = UpdateScheduler.createString(in, header);
                            continue;
                        case 13:
                            codePackage = UpdateScheduler.createString(in, header);
                            continue;
                        case 14:
                            deviceState = UpdateScheduler.readInt(in, header);
                            continue;
                        case 15:
                            beginPowerPercentage = UpdateScheduler.readFloat(in, header);
                            continue;
                        case 16:
                            timeout = UpdateScheduler.readLong(in, header);
                            continue;
                        case 17:
                            eventKey = UpdateScheduler.createString(in, header);
                            continue;
                        case 18:
                            acquiredWithTimeout = UpdateScheduler.readBoolean(in, header);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new WakeLockEvent(version, timeMillis, eventType, wakeLockName, wakeLockType, callingPackages, secondaryWakeLockName, elapsedRealtime, deviceState, hostPackage, codePackage, beginPowerPercentage, timeout, eventKey, acquiredWithTimeout);
            }
            case 10: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                int version = 0;
                Uri uri = null;
                int width = 0;
                int height = 0;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            version = UpdateScheduler.readInt(in, header);
                            continue;
                        case 2:
                            uri = (Uri) UpdateScheduler.createParcelable(in, header, Uri.CREATOR);
                            continue;
                        case 3:
                            width = UpdateScheduler.readInt(in, header);
                            continue;
                        case 4:
                            height = UpdateScheduler.readInt(in, header);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new WebImage(version, uri, width, height);
            }
            case 11: {
                final int size = in.readInt();
                final SparseBooleanArray sba = new ParcelableSparseBooleanArray(size);
                final int[] keys = new int[size];
                final boolean[] values = new boolean[size];
                in.readIntArray(keys);
                in.readBooleanArray(values);
                int index = 0;
                while (index < size) {
                    sba.put(keys[index], values[index]);
                    ++index;
                }
                return sba;
            }
            case 12: {
                final int size = in.readInt();
                final SparseIntArray sia = new ParcelableSparseIntArray(size);
                final int[] keys = new int[size];
                final int[] values = new int[size];
                in.readIntArray(keys);
                in.readIntArray(values);
                int index = 0;
                while (index < size) {
                    sia.put(keys[index], values[index]);
                    ++index;
                }
                return sia;
            }
            case 13:
                return new ActivityResult(in);
            case 14: {
                Intrinsics.checkNotNullParameter(in, "inParcel");
                final Parcelable parcelable = in.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(parcelable);
                final IntentSender sender = (IntentSender) parcelable;
                final Intent fillInIntent = (Intent) in.readParcelable(Intent.class.getClassLoader());
                final int flagsMask = in.readInt();
                final int flagsValues = in.readInt();
                return new IntentSenderRequest(sender, fillInIntent, flagsMask, flagsValues);
            }
            case 15:
                return new ParcelImpl(in);
            case 16: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                int version = 0;
                String id = null;
                String idToken = null;
                long expiration = 0L;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedId = null;
                ArrayList scopes = null;
                String givenName = null;
                String familyName = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            version = UpdateScheduler.readInt(in, header);
                            continue;
                        case 2:
                            id = UpdateScheduler.createString(in, header);
                            continue;
                        case 3:
                            idToken = UpdateScheduler.createString(in, header);
                            continue;
                        case 4:
                            email = UpdateScheduler.createString(in, header);
                            continue;
                        case 5:
                            displayName = UpdateScheduler.createString(in, header);
                            continue;
                        case 6:
                            photoUrl = (Uri) UpdateScheduler.createParcelable(in, header, Uri.CREATOR);
                            continue;
                        case 7:
                            serverAuthCode = UpdateScheduler.createString(in, header);
                            continue;
                        case 8:
                            expiration = UpdateScheduler.readLong(in, header);
                            continue;
                        case 9:
                            obfuscatedId = UpdateScheduler.createString(in, header);
                            continue;
                        case 10:
                            scopes = UpdateScheduler.createTypedList(in, header, Scope.CREATOR);
                            continue;
                        case 11:
                            givenName = UpdateScheduler.createString(in, header);
                            continue;
                        case 12:
                            familyName = UpdateScheduler.createString(in, header);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new GoogleSignInAccount(version, id, idToken, email, displayName, photoUrl, serverAuthCode, expiration, obfuscatedId, scopes, givenName, familyName);
            }
            case 17: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                int version = 0;
                ArrayList scopes = null;
                Account account = null;
                boolean idTokenRequested = false;
                boolean serverAuthCodeRequested = false;
                boolean forceCodeForRefreshToken = false;
                String serverClientId = null;
                String hostedDomain = null;
                ArrayList extensions = null;
                String logSessionId = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            version = UpdateScheduler.readInt(in, header);
                            continue;
                        case 2:
                            scopes = UpdateScheduler.createTypedList(in, header, Scope.CREATOR);
                            continue;
                        case 3:
                            account = (Account) UpdateScheduler.createParcelable(in, header, Account.CREATOR);
                            continue;
                        case 4:
                            idTokenRequested = UpdateScheduler.readBoolean(in, header);
                            continue;
                        case 5:
                            serverAuthCodeRequested = UpdateScheduler.readBoolean(in, header);
                            continue;
                        case 6:
                            forceCodeForRefreshToken = UpdateScheduler.readBoolean(in, header);
                            continue;
                        case 7:
                            serverClientId = UpdateScheduler.createString(in, header);
                            continue;
                        case 8:
                            hostedDomain = UpdateScheduler.createString(in, header);
                            continue;
                        case 9:
                            extensions = UpdateScheduler.createTypedList(in, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            continue;
                        case 10:
                            logSessionId = UpdateScheduler.createString(in, header);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                final HashMap hashMap = new HashMap<>();
                if (extensions != null) {
                    for (GoogleSignInOptionsExtensionParcelable extension : (ArrayList<GoogleSignInOptionsExtensionParcelable>) extensions) {
                        hashMap.put(extension.r, extension);
                    }
                }
                return new GoogleSignInOptions(version, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, hashMap, logSessionId);
            }
            case 18: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                Status status = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    if ((char) header != '\u0001') {
                        UpdateScheduler.skipUnknownField(in, header);
                        continue;
                    }
                    status = (Status) UpdateScheduler.createParcelable(in, header, Status.CREATOR);
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new zzaa(status);
            }
            case 19: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                List clients = zzba.B;
                long maxUpdateAgeMillis = Long.MAX_VALUE;
                boolean hideAppOps = false;
                boolean includeNavigationInput = false;
                boolean forceCoarseLocation = false;
                boolean exemptFromBackgroundThrottle = false;
                boolean bypass = false;
                LocationRequest request = null;
                String tag = null;
                String moduleId = null;
                String contextAttributionTag = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            request = (LocationRequest) UpdateScheduler.createParcelable(in, header, LocationRequest.CREATOR);
                            continue;
                        case 5:
                            clients = UpdateScheduler.createTypedList(in, header, ClientIdentity.CREATOR);
                            continue;
                        case 6:
                            tag = UpdateScheduler.createString(in, header);
                            continue;
                        case 7:
                            hideAppOps = UpdateScheduler.readBoolean(in, header);
                            continue;
                        case 8:
                            includeNavigationInput = UpdateScheduler.readBoolean(in, header);
                            continue;
                        case 9:
                            forceCoarseLocation = UpdateScheduler.readBoolean(in, header);
                            continue;
                        case 10:
                            moduleId = UpdateScheduler.createString(in, header);
                            continue;
                        case 11:
                            exemptFromBackgroundThrottle = UpdateScheduler.readBoolean(in, header);
                            continue;
                        case 12:
                            bypass = UpdateScheduler.readBoolean(in, header);
                            continue;
                        case 13:
                            contextAttributionTag = UpdateScheduler.createString(in, header);
                            continue;
                        case 14:
                            maxUpdateAgeMillis = UpdateScheduler.readLong(in, header);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new zzba(request, clients, tag, hideAppOps, includeNavigationInput, forceCoarseLocation, moduleId, exemptFromBackgroundThrottle, bypass, contextAttributionTag, maxUpdateAgeMillis);
            }
            case 20: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                int operation = 1;
                zzba locationRequest = null;
                IBinder locationListener = null;
                PendingIntent pendingIntent = null;
                IBinder locationCallback = null;
                IBinder callbackBinder = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            operation = UpdateScheduler.readInt(in, header);
                            continue;
                        case 2:
                            locationRequest = (zzba) UpdateScheduler.createParcelable(in, header, zzba.CREATOR);
                            continue;
                        case 3:
                            locationListener = UpdateScheduler.readIBinder(in, header);
                            continue;
                        case 4:
                            pendingIntent = (PendingIntent) UpdateScheduler.createParcelable(in, header, PendingIntent.CREATOR);
                            continue;
                        case 5:
                            locationCallback = UpdateScheduler.readIBinder(in, header);
                            continue;
                        case 6:
                            callbackBinder = UpdateScheduler.readIBinder(in, header);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new zzbc(operation, locationRequest, locationListener, pendingIntent, locationCallback, callbackBinder);
            }
            case 21: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                double latitude = 0.0;
                double longitude = 0.0;
                float radius = 0.0F;
                long expirationTime = 0L;
                int loiteringDelay = -1;
                int transitionTypes = 0;
                short type = 0;
                int notificationResponsiveness = 0;
                String requestId = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            requestId = UpdateScheduler.createString(in, header);
                            continue;
                        case 2:
                            expirationTime = UpdateScheduler.readLong(in, header);
                            continue;
                        case 3:
                            UpdateScheduler.ensureSize(in, header, 4);
                            type = (short) in.readInt();
                            continue;
                        case 4:
                            UpdateScheduler.ensureSize(in, header, 8);
                            latitude = in.readDouble();
                            continue;
                        case 5:
                            UpdateScheduler.ensureSize(in, header, 8);
                            longitude = in.readDouble();
                            continue;
                        case 6:
                            radius = UpdateScheduler.readFloat(in, header);
                            continue;
                        case 7:
                            transitionTypes = UpdateScheduler.readInt(in, header);
                            continue;
                        case 8:
                            notificationResponsiveness = UpdateScheduler.readInt(in, header);
                            continue;
                        case 9:
                            loiteringDelay = UpdateScheduler.readInt(in, header);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new zzbe(requestId, transitionTypes, type, latitude, longitude, radius, expirationTime, notificationResponsiveness, loiteringDelay);
            }
            case 22: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                zzs deviceOrientationRequest = zzj.u;
                List clients = zzj.t;
                String tag = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            deviceOrientationRequest = (zzs) UpdateScheduler.createParcelable(in, header, zzs.CREATOR);
                            continue;
                        case 2:
                            clients = UpdateScheduler.createTypedList(in, header, ClientIdentity.CREATOR);
                            continue;
                        case 3:
                            tag = UpdateScheduler.createString(in, header);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new zzj(deviceOrientationRequest, clients, tag);
            }
            case 23: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                int operation = 1;
                zzj orientationRequest = null;
                IBinder listener = null;
                IBinder callbackBinder = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            operation = UpdateScheduler.readInt(in, header);
                            continue;
                        case 2:
                            orientationRequest = (zzj) UpdateScheduler.createParcelable(in, header, zzj.CREATOR);
                            continue;
                        case 3:
                            listener = UpdateScheduler.readIBinder(in, header);
                            continue;
                        case 4:
                            callbackBinder = UpdateScheduler.readIBinder(in, header);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new zzl(operation, orientationRequest, listener, callbackBinder);
            }
            case 24: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                int version = 0;
                int extensionType = 0;
                Bundle bundle = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            version = UpdateScheduler.readInt(in, header);
                            continue;
                        case 2:
                            extensionType = UpdateScheduler.readInt(in, header);
                            continue;
                        case 3:
                            bundle = UpdateScheduler.createBundle(in, header);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new GoogleSignInOptionsExtensionParcelable(version, extensionType, bundle);
            }
            case 25:
                Intrinsics.checkNotNullParameter(in, "inParcel");
                return new NavBackStackEntryState(in);
            case 26: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                ArrayList geofences = null;
                int initialTrigger = 0;
                String tag = "";
                String contextAttributionTag = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            geofences = UpdateScheduler.createTypedList(in, header, zzbe.CREATOR);
                            continue;
                        case 2:
                            initialTrigger = UpdateScheduler.readInt(in, header);
                            continue;
                        case 3:
                            tag = UpdateScheduler.createString(in, header);
                            continue;
                        case 4:
                            contextAttributionTag = UpdateScheduler.createString(in, header);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new GeofencingRequest(geofences, initialTrigger, tag, contextAttributionTag);
            }
            case 27: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                int locationStatus = 1000;
                int cellStatus = 1;
                int wifiStatus = 1;
                long elapsedRealtimeNs = 0L;
                zzbo[] batchedStatus = null;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            cellStatus = UpdateScheduler.readInt(in, header);
                            continue;
                        case 2:
                            wifiStatus = UpdateScheduler.readInt(in, header);
                            continue;
                        case 3:
                            elapsedRealtimeNs = UpdateScheduler.readLong(in, header);
                            continue;
                        case 4:
                            locationStatus = UpdateScheduler.readInt(in, header);
                            continue;
                        case 5:
                            batchedStatus = (zzbo[]) UpdateScheduler.createTypedArray(in, header, zzbo.CREATOR);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            continue;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                final LocationAvailability locationAvailability = new LocationAvailability();
                locationAvailability.t = locationStatus;
                locationAvailability.q = cellStatus;
                locationAvailability.r = wifiStatus;
                locationAvailability.s = elapsedRealtimeNs;
                locationAvailability.u = batchedStatus;
                return locationAvailability;
            }
            case 28: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                int priority = 102;
                long interval = 3600000L;
                long fastestInterval = 600000L;
                int explicitFastestInterval = 0;
                long expireAt = Long.MAX_VALUE;
                int numUpdates = Integer.MAX_VALUE;
                float smallestDisplacement = 0.0F;
                long maxWaitTime = 0L;
                boolean waitForAccurateLocation = false;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    switch ((char) header) {
                        case 1:
                            priority = UpdateScheduler.readInt(in, header);
                            break;
                        case 2:
                            interval = UpdateScheduler.readLong(in, header);
                            break;
                        case 3:
                            fastestInterval = UpdateScheduler.readLong(in, header);
                            break;
                        case 4:
                            explicitFastestInterval = UpdateScheduler.readBoolean(in, header) ? 1 : 0;
                            break;
                        case 5:
                            expireAt = UpdateScheduler.readLong(in, header);
                            break;
                        case 6:
                            numUpdates = UpdateScheduler.readInt(in, header);
                            break;
                        case 7:
                            smallestDisplacement = UpdateScheduler.readFloat(in, header);
                            break;
                        case 8:
                            maxWaitTime = UpdateScheduler.readLong(in, header);
                            break;
                        case 9:
                            waitForAccurateLocation = UpdateScheduler.readBoolean(in, header);
                            continue;
                        default:
                            UpdateScheduler.skipUnknownField(in, header);
                            break;
                    }
                }
                UpdateScheduler.ensureAtEnd(in, end);
                final LocationRequest locationRequest = new LocationRequest();
                locationRequest.q = priority;
                locationRequest.r = interval;
                locationRequest.s = fastestInterval;
                locationRequest.t = explicitFastestInterval != 0;
                locationRequest.u = expireAt;
                locationRequest.v = numUpdates;
                locationRequest.w = smallestDisplacement;
                locationRequest.x = maxWaitTime;
                locationRequest.y = waitForAccurateLocation;
                return locationRequest;
            }
            default: {
                final int end = UpdateScheduler.validateObjectHeader(in);
                List locations = LocationResult.r;
                while (in.dataPosition() < end) {
                    final int header = in.readInt();
                    if ((char) header != '\u0001') {
                        UpdateScheduler.skipUnknownField(in, header);
                        continue;
                    }
                    locations = UpdateScheduler.createTypedList(in, header, Location.CREATOR);
                }
                UpdateScheduler.ensureAtEnd(in, end);
                return new LocationResult(locations);
            }
        }
    }

    @Override
    public final Object[] newArray(final int x) {
        switch (this.kind) {
            case 0:
                return new zaa[x];
            case 1:
                return new StringToIntConverter[x];
            case 2:
                return new zac[x];
            case 3:
                return new BadgeState.State[x];
            case 4:
                return new ResultReceiver[x];
            case 5:
                return new zam[x];
            case 6:
                return new zan[x];
            case 7:
                return new zal[x];
            case 8:
                return new SafeParcelResponse[x];
            case 9:
                return new WakeLockEvent[x];
            case 10:
                return new WebImage[x];
            case 11:
                return new ParcelableSparseBooleanArray[x];
            case 12:
                return new ParcelableSparseIntArray[x];
            case 13:
                return new ActivityResult[x];
            case 14:
                return new IntentSenderRequest[x];
            case 15:
                return new ParcelImpl[x];
            case 16:
                return new GoogleSignInAccount[x];
            case 17:
                return new GoogleSignInOptions[x];
            case 18:
                return new zzaa[x];
            case 19:
                return new zzba[x];
            case 20:
                return new zzbc[x];
            case 21:
                return new zzbe[x];
            case 22:
                return new zzj[x];
            case 23:
                return new zzl[x];
            case 24:
                return new GoogleSignInOptionsExtensionParcelable[x];
            case 25:
                return new NavBackStackEntryState[x];
            case 26:
                return new GeofencingRequest[x];
            case 27:
                return new LocationAvailability[x];
            case 28:
                return new LocationRequest[x];
            default:
                return new LocationResult[x];
        }
    }
}
