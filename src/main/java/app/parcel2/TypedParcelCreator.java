/*
 * Rebuilds one of thirty parcelable types from a Parcel, with the integer given to the constructor
 * choosing the type for both createFromParcel and newArray. Every branch of createFromParcel
 * follows one path: get the end position of the object's fields from UpdateScheduler.beginHeader,
 * then read field headers one at a time. Each header is sent to a typed reader or to skipField,
 * and the end position goes back to UpdateScheduler.finishHeader. The collected values are then
 * passed to a constructor or assigned to a new object's fields. Selector values outside 0 to 28
 * fall into the default branches, which produce zzbc objects and arrays.
 */
package app.parcel2;

import android.app.PendingIntent;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.location.zzbj;
import com.google.android.gms.location.zzbo;
import com.google.android.gms.location.zzbq;
import com.google.android.gms.location.zzbx;
import com.google.android.gms.location.zzs;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzaj;
import com.google.android.gms.measurement.internal.zzbc;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzno;

import java.util.List;

import l6.UpdateScheduler;

import u3.Preconditions;

public final class TypedParcelCreator implements Parcelable.Creator {
  // Selects which parcelable type this creator builds.
  public final int type;

  /**
   * The selector is the only state this creator holds, so two types need two instances, and
   * nothing carries over from one parcel to the next.
   */
  public TypedParcelCreator(int type) {
    this.type = type;
  }

  /**
   * Fields are read in whatever order they appear in the parcel, not in a fixed sequence. Each
   * loop pass reads one header int, and the chosen reader or skipField must move the position past
   * that field's payload so the loop reaches the end position. If a field id appears twice, the
   * later value wins, because each case simply reassigns its local. Fields absent from the parcel
   * keep the defaults set at the top of the branch.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The default label comes first but is chosen only when no numbered case matches, so its place
    // in the switch does not change which branch runs.
    switch (type) {
        default: {
            // The loop condition treats the returned value as the position where this object's
            // fields end, and reading stops once the current position reaches it.
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            Bundle bundle = null;
            while (parcel.dataPosition() < headerPosition) {
                // The whole header int is kept and handed to the reader, but only its low 16 bits,
                // taken by the char cast, choose the case. A header such as 0x00080002 therefore
                // dispatches as field 2.
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 2:
                        // Field 2 is the only id this branch keeps. A bundle written under any
                        // other id is skipped, leaving null for the zzbc constructor.
                        bundle = UpdateScheduler.readBundle(parcel, fieldId);
                        break;
                    default:
                        // Skipping an unknown id moves the position past that field; without it,
                        // the field's payload would be read as the next header.
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            // Runs only after the loop stops, with the same end position that beginHeader
            // returned, so it sees the position reached after the last field.
            UpdateScheduler.finishHeader(parcel, headerPosition);
            return new zzbc(bundle);
        }
        case 0: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            // All three strings start as empty strings, not null, so a missing field reaches the
            // zzbj constructor as an empty string.
            String fifthText = "";
            String firstText = "";
            String secondText = "";
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        firstText = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    case 2:
                        secondText = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    default:
                        // Field 5 is matched inside the default branch: ids 1 and 2 have their own
                        // cases, id 5 is read as a string here, and any other id, including 3 and
                        // 4, is skipped.
                        if ((char) fieldId != 5) {
                            UpdateScheduler.skipField(parcel, fieldId);
                            break;
                        } else {
                            fifthText = UpdateScheduler.readString(parcel, fieldId);
                            break;
                        }
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // The constructor takes the field 5 string first and then fields 1 and 2, so argument
            // order differs from field order.
            return new zzbj(fifthText, firstText, secondText);
        }
        case 1: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            // The request list and configuration stay null when their fields are absent, and both
            // flags default to false.
            List requests = null;
            zzbj configuration = null;
            boolean alwaysShow = false;
            boolean needBle = false;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        // Each list element is rebuilt by LocationRequest.CREATOR through the
                        // typed list reader, which gets the full header for the field.
                        requests = UpdateScheduler.readTypedList(parcel, fieldId, LocationRequest.CREATOR);
                        break;
                    case 2:
                        alwaysShow = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    case 3:
                        needBle = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    default:
                        // As in branch 0, field 5 is checked inside the default branch, so id 4
                        // and any unlisted id are skipped.
                        if ((char) fieldId != 5) {
                            UpdateScheduler.skipField(parcel, fieldId);
                            break;
                        } else {
                            // readParcelable returns an untyped result that is cast to zzbj, and
                            // the object itself is built by zzbj.CREATOR.
                            configuration = (zzbj) UpdateScheduler.readParcelable(parcel, fieldId, zzbj.CREATOR);
                            break;
                        }
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // Field 5 is passed last, after the two flags from fields 2 and 3, and the list from
            // field 1 comes first.
            return new LocationSettingsRequest(requests, alwaysShow, needBle, configuration);
        }
        case 2: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            LocationSettingsStates locationSettingsStates = null;
            Status status = null;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        // The status comes from field 1 and the states object from field 2, and
                        // each stays null if its field is missing.
                        status = (Status) UpdateScheduler.readParcelable(parcel, fieldId, Status.CREATOR);
                        break;
                    case 2:
                        locationSettingsStates = (LocationSettingsStates) UpdateScheduler.readParcelable(parcel, fieldId, LocationSettingsStates.CREATOR);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            return new LocationSettingsResult(status, locationSettingsStates);
        }
        case 3: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            // Six flags default to false. Fields 1 to 6 map to constructor positions 1 to 6 in the
            // same order, so field 4, for example, becomes the fourth argument.
            boolean gpsUsable = false;
            boolean networkLocationUsable = false;
            boolean bleUsable = false;
            boolean gpsPresent = false;
            boolean networkLocationPresent = false;
            boolean blePresent = false;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        gpsUsable = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    case 2:
                        networkLocationUsable = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    case 3:
                        bleUsable = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    case 4:
                        gpsPresent = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    case 5:
                        networkLocationPresent = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    case 6:
                        blePresent = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            return new LocationSettingsStates(gpsUsable, networkLocationUsable, bleUsable, gpsPresent, networkLocationPresent, blePresent);
        }
        case 4: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            // The two ints default to 1 and the two longs to -1, not 0, so a parcel with no fields
            // yields zzbo(1, 1, -1, -1).
            int firstStatus = 1;
            int secondStatus = 1;
            long firstTimestamp = -1;
            long secondTimestamp = -1;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        firstStatus = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 2:
                        secondStatus = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 3:
                        firstTimestamp = UpdateScheduler.readLong(parcel, fieldId);
                        break;
                    case 4:
                        secondTimestamp = UpdateScheduler.readLong(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // Fields 1 to 4 map to the constructor arguments in field order.
            return new zzbo(firstStatus, secondStatus, firstTimestamp, secondTimestamp);
        }
        case 5: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            List strings = null;
            PendingIntent pendingIntent = null;
            // The text defaults to the empty string, while the string list and pending intent
            // default to null.
            String text = "";
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        strings = UpdateScheduler.readStringList(parcel, fieldId);
                        break;
                    case 2:
                        // The pending intent is rebuilt by the platform's PendingIntent.CREATOR
                        // and cast from the untyped result.
                        pendingIntent = (PendingIntent) UpdateScheduler.readParcelable(parcel, fieldId, PendingIntent.CREATOR);
                        break;
                    case 3:
                        text = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            return new zzbq(strings, pendingIntent, text);
        }
        case 6: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            // Fields 1 to 9 map to constructor positions 1 to 9. All are ints defaulting to 0
            // except field 8, a boolean defaulting to false. timeMillis here is read with readInt
            // as an int, unlike the long time fields in other branches.
            int position = 0;
            int light = 0;
            int motion = 0;
            int timeMillis = 0;
            int darkLux = 0;
            int ambientTempCelsius = 0;
            int wifiNumBssids = 0;
            boolean isDark = false;
            int lightSegSnr = 0;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        position = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 2:
                        light = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 3:
                        motion = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 4:
                        timeMillis = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 5:
                        darkLux = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 6:
                        ambientTempCelsius = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 7:
                        wifiNumBssids = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 8:
                        isDark = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    case 9:
                        lightSegSnr = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            return new SleepClassifyEvent(position, light, motion, timeMillis, darkLux, ambientTempCelsius, wifiNumBssids, isDark, lightSegSnr);
        }
        case 7: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            // In the parcel, the start and end times are fields 1 and 2, and the three ints are
            // fields 3 to 5.
            long startTimeMillis = 0;
            long endTimeMillis = 0;
            int status = 0;
            int segmentType = 0;
            int confidence = 0;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        startTimeMillis = UpdateScheduler.readLong(parcel, fieldId);
                        break;
                    case 2:
                        endTimeMillis = UpdateScheduler.readLong(parcel, fieldId);
                        break;
                    case 3:
                        status = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 4:
                        segmentType = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 5:
                        confidence = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // The constructor takes the three ints first and the two longs last. The call
            // therefore passes fields 3, 4, 5, 1, 2 in that order, and the two groups cannot be
            // swapped without the values landing in the wrong parameters.
            return new SleepSegmentEvent(status, segmentType, confidence, startTimeMillis, endTimeMillis);
        }
        case 8: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            List entries = null;
            int classifyIntervalMillis = 0;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        // List elements are rebuilt by zzbx.CREATOR, which belongs to the same
                        // type that branch 9 builds from fields 1 to 4.
                        entries = UpdateScheduler.readTypedList(parcel, fieldId, zzbx.CREATOR);
                        break;
                    case 2:
                        classifyIntervalMillis = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // The interval from field 2 is passed first and the list from field 1 second, the
            // reverse of field order. The list stays null when field 1 is missing.
            return new SleepSegmentRequest(classifyIntervalMillis, entries);
        }
        case 9: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            // Four ints default to 0 and map to the constructor in field order.
            int firstValue = 0;
            int secondValue = 0;
            int thirdValue = 0;
            int fourthValue = 0;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        firstValue = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 2:
                        secondValue = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 3:
                        thirdValue = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 4:
                        fourthValue = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            return new zzbx(firstValue, secondValue, thirdValue, fourthValue);
        }
        case 10: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            List activities = null;
            // No field assigns skipTimeCheck, so it stays false. The time check below is therefore
            // met only when both times are positive.
            boolean skipTimeCheck = false;
            Bundle extras = null;
            long timeMillis = 0;
            long elapsedRealtimeMillis = 0;
            int detectorInfoId = 0;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        // The detected activities are rebuilt by DetectedActivity.CREATOR, which
                        // for that type runs through this class's type 15 only when that creator
                        // is an instance of it.
                        activities = UpdateScheduler.readTypedList(parcel, fieldId, DetectedActivity.CREATOR);
                        break;
                    case 2:
                        timeMillis = UpdateScheduler.readLong(parcel, fieldId);
                        break;
                    case 3:
                        elapsedRealtimeMillis = UpdateScheduler.readLong(parcel, fieldId);
                        break;
                    case 4:
                        detectorInfoId = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 5:
                        extras = UpdateScheduler.readBundle(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // The result is made with the no-argument constructor and filled by direct field
            // assignment. The checks run after finishHeader, so the position is already past this
            // object when they run.
            ActivityRecognitionResult result = new ActivityRecognitionResult();
            // Both conditions use the collected values. A missing or empty field 1 makes the first
            // false. For the second, timeMillis 5 with elapsedRealtimeMillis 0 falls to
            // skipTimeCheck, which is false here, so that condition is false too.
            Preconditions.checkArgument("Must have at least 1 detected activity", activities != null && activities.size() > 0);
            Preconditions.checkArgument("Must set times", timeMillis > 0L && elapsedRealtimeMillis > 0L ? true : skipTimeCheck);
            result.probableActivities = activities;
            result.timeMillis = timeMillis;
            result.elapsedRealtimeMillis = elapsedRealtimeMillis;
            result.detectorInfoId = detectorInfoId;
            // The extras bundle comes from field 5 and stays null when that field is absent.
            result.extras = extras;
            return result;
        }
        case 11: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            int activityType = 0;
            int transitionType = 0;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        activityType = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 2:
                        transitionType = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // Field 1 is the activity type and field 2 the transition type, passed in that order,
            // with both defaulting to 0.
            return new ActivityTransition(activityType, transitionType);
        }
        case 12: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            // The nanosecond time is field 3 but declared first. It defaults to 0 and is passed as
            // the last argument.
            long elapsedRealtimeNanos = 0;
            int activityType = 0;
            int transitionType = 0;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        activityType = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 2:
                        transitionType = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 3:
                        elapsedRealtimeNanos = UpdateScheduler.readLong(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            return new ActivityTransitionEvent(activityType, transitionType, elapsedRealtimeNanos);
        }
        case 13: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            // All four values start null, so a missing list or string reaches the constructor as
            // null.
            List clientIdentities = null;
            String tag = null;
            List transitions = null;
            String attributionTag = null;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        transitions = UpdateScheduler.readTypedList(parcel, fieldId, ActivityTransition.CREATOR);
                        break;
                    case 2:
                        tag = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    case 3:
                        // Client identities are rebuilt by ClientIdentity.CREATOR, while field 1
                        // elements use ActivityTransition.CREATOR.
                        clientIdentities = UpdateScheduler.readTypedList(parcel, fieldId, ClientIdentity.CREATOR);
                        break;
                    case 4:
                        attributionTag = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // Fields 1 to 4 map to constructor positions in order: transitions, tag, client
            // identities, attribution tag.
            return new ActivityTransitionRequest(transitions, tag, clientIdentities, attributionTag);
        }
        case 14: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            List events = null;
            Bundle bundle = null;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        // Events are rebuilt by ActivityTransitionEvent.CREATOR, and the bundle
                        // from field 2 stays null if absent.
                        events = UpdateScheduler.readTypedList(parcel, fieldId, ActivityTransitionEvent.CREATOR);
                        break;
                    case 2:
                        bundle = UpdateScheduler.readBundle(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            return new ActivityTransitionResult(events, bundle);
        }
        case 15: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            int activityType = 0;
            int confidence = 0;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        activityType = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 2:
                        confidence = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // No constructor arguments are used: the new object's type and confidence fields are
            // assigned directly, so absent fields leave both at 0.
            DetectedActivity activity = new DetectedActivity();
            activity.type = activityType;
            activity.confidence = confidence;
            return activity;
        }
        case 16: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            // Four defaults are not zero: the magnetometer flag is true, the sampling period is
            // 50, the expiration is Long.MAX_VALUE and max updates is Integer.MAX_VALUE. A parcel
            // carrying only field 3 yields those four values plus the read angle.
            boolean useMagnetometer = true;
            long samplingPeriodMillis = 50;
            float smallestAngleChange = 0;
            long expirationTime = Long.MAX_VALUE;
            int maxUpdates = Integer.MAX_VALUE;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        useMagnetometer = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    case 2:
                        samplingPeriodMillis = UpdateScheduler.readLong(parcel, fieldId);
                        break;
                    case 3:
                        smallestAngleChange = UpdateScheduler.readFloat(parcel, fieldId);
                        break;
                    case 4:
                        expirationTime = UpdateScheduler.readLong(parcel, fieldId);
                        break;
                    default:
                        // Field 5, the max update count, is matched inside the default branch, and
                        // any other unlisted id is skipped.
                        if ((char) fieldId != 5) {
                            UpdateScheduler.skipField(parcel, fieldId);
                            break;
                        } else {
                            maxUpdates = UpdateScheduler.readInt(parcel, fieldId);
                            break;
                        }
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // The simple name zzs here means the imported location class. Branch 21 builds a
            // different class with the same simple name, written with its full package.
            return new zzs(useMagnetometer, samplingPeriodMillis, smallestAngleChange, expirationTime, maxUpdates);
        }
        case 17: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            PendingIntent pendingIntent = null;
            // Field 1 is the version code, field 2 the status code, field 3 the pending intent and
            // field 4 the message, with defaults of zero or null.
            int versionCode = 0;
            int statusCode = 0;
            String message = null;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        versionCode = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 2:
                        statusCode = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 3:
                        pendingIntent = (PendingIntent) UpdateScheduler.readParcelable(parcel, fieldId, PendingIntent.CREATOR);
                        break;
                    case 4:
                        message = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // Arguments follow field order 1 to 4. The same ConnectionResult type is also read
            // nested inside branch 24.
            return new ConnectionResult(versionCode, statusCode, pendingIntent, message);
        }
        case 18: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            String name = null;
            int oldVersion = 0;
            // The long version defaults to -1 while oldVersion defaults to 0, so the two can be
            // told apart when field 3 is missing.
            long version = -1;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        name = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    case 2:
                        oldVersion = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 3:
                        version = UpdateScheduler.readLong(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // The name from field 1 is passed last, after the int from field 2 and the long from
            // field 3.
            return new Feature(oldVersion, version, name);
        }
        case 19: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            String packageName = null;
            // The binder in field 4 is read with readBinder rather than as a parcelable, and it
            // stays null if the field is absent.
            IBinder contextBinder = null;
            boolean allowTestKeys = false;
            boolean forbidTestKeys = false;
            boolean isChimera = false;
            boolean includeHashes = false;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        packageName = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    case 2:
                        allowTestKeys = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    case 3:
                        forbidTestKeys = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    case 4:
                        contextBinder = UpdateScheduler.readBinder(parcel, fieldId);
                        break;
                    case 5:
                        isChimera = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    case 6:
                        includeHashes = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // Arguments follow field order 1 to 6: package name, the two test-key flags, binder,
            // then the remaining two flags.
            return new zzo(packageName, allowTestKeys, forbidTestKeys, contextBinder, isChimera, includeHashes);
        }
        case 20: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            boolean result = false;
            int firstPartyStatusValue = 0;
            String errorMessage = null;
            int statusValue = 0;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        result = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    case 2:
                        errorMessage = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    case 3:
                        statusValue = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    default:
                        // Field 4 is matched inside the default branch and read as an int, and any
                        // other unlisted id is skipped.
                        if ((char) fieldId != 4) {
                            UpdateScheduler.skipField(parcel, fieldId);
                            break;
                        } else {
                            firstPartyStatusValue = UpdateScheduler.readInt(parcel, fieldId);
                            break;
                        }
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // The constructor takes fields 3, 4, 2 and 1 in that order, the reverse of how they
            // appear in the parcel, so the int from field 3 comes first.
            return new zzq(statusValue, firstPartyStatusValue, errorMessage, result);
        }
        case 21: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            String packageName = null;
            IBinder certificateBinder = null;
            boolean allowTestKeys = false;
            boolean ignoreTestKeysOverride = false;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        packageName = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    case 2:
                        // Field 2 holds a binder read with readBinder, and it stays null when
                        // absent.
                        certificateBinder = UpdateScheduler.readBinder(parcel, fieldId);
                        break;
                    case 3:
                        allowTestKeys = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    case 4:
                        ignoreTestKeysOverride = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // The full package name picks the common zzs class, not the location zzs imported for
            // branch 16. Arguments follow field order 1 to 4.
            return new com.google.android.gms.common.zzs(packageName, certificateBinder, allowTestKeys, ignoreTestKeysOverride);
        }
        case 22: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            int versionCode = 0;
            String placeId = null;
            String tag = null;
            String source = null;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        versionCode = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 2:
                        placeId = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    case 3:
                        tag = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    case 4:
                        source = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // Arguments follow field order 1 to 4: version code, place id, tag, source.
            return new PlaceReport(versionCode, placeId, tag, source);
        }
        case 23: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            String scopeUri = null;
            int versionCode = 0;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        versionCode = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 2:
                        scopeUri = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // The string from field 2 is passed first and the version code from field 1 second,
            // the reverse of field order.
            return new Scope(scopeUri, versionCode);
        }
        case 24: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            String statusMessage = null;
            int statusCode = 0;
            PendingIntent pendingIntent = null;
            ConnectionResult connectionResult = null;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        statusCode = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 2:
                        statusMessage = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    case 3:
                        pendingIntent = (PendingIntent) UpdateScheduler.readParcelable(parcel, fieldId, PendingIntent.CREATOR);
                        break;
                    case 4:
                        // The nested connection result is rebuilt by ConnectionResult.CREATOR and
                        // cast. It stays null when field 4 is absent.
                        connectionResult = (ConnectionResult) UpdateScheduler.readParcelable(parcel, fieldId, ConnectionResult.CREATOR);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // Arguments follow field order 1 to 4.
            return new Status(statusCode, statusMessage, pendingIntent, connectionResult);
        }
        case 25: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            int versionCode = 0;
            ParcelFileDescriptor descriptor = null;
            int bitmapType = 0;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        versionCode = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 2:
                        // The file descriptor is rebuilt by the platform's
                        // ParcelFileDescriptor.CREATOR and cast from the untyped result.
                        descriptor = (ParcelFileDescriptor) UpdateScheduler.readParcelable(parcel, fieldId, ParcelFileDescriptor.CREATOR);
                        break;
                    case 3:
                        bitmapType = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // Arguments follow field order 1 to 3: version code, descriptor, bitmap type.
            return new BitmapTeleporter(versionCode, descriptor, bitmapType);
        }
        case 26: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            // Only the row offset loop after field reading uses this counter; the field loop does
            // not touch it.
            int windowIndex = 0;
            String[] columns = null;
            CursorWindow[] windows = null;
            Bundle metadata = null;
            int statusCode = 0;
            int versionCode = 0;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        // This field is read by hand rather than through a helper. The code adds
                        // readArraySize's result to the saved start position, so it treats that
                        // result as the field's payload size in bytes.
                        int readArraySize = UpdateScheduler.readArraySize(parcel, fieldId);
                        int dataPosition = parcel.dataPosition();
                        // A size of 0 means the field carries no array: columns becomes null and
                        // nothing more is read.
                        if (readArraySize != 0) {
                            columns = parcel.createStringArray();
                            // The position is set to start plus size whatever createStringArray
                            // consumed, so the next header is read from exactly the field's end.
                            parcel.setDataPosition(dataPosition + readArraySize);
                            break;
                        } else {
                            columns = null;
                            break;
                        }
                    case 2:
                        // Windows come back as an untyped array from readTypedArray, cast to
                        // CursorWindow[], with each element built by CursorWindow.CREATOR.
                        windows = (CursorWindow[]) UpdateScheduler.readTypedArray(parcel, fieldId, CursorWindow.CREATOR);
                        break;
                    case 3:
                        statusCode = UpdateScheduler.readInt(parcel, fieldId);
                        break;
                    case 4:
                        metadata = UpdateScheduler.readBundle(parcel, fieldId);
                        break;
                    default:
                        // Field 1000 holds the version code and is matched inside the default
                        // branch. The char cast keeps 1000 unchanged because it fits in 16 bits.
                        if ((char) fieldId != 1000) {
                            UpdateScheduler.skipField(parcel, fieldId);
                            break;
                        } else {
                            versionCode = UpdateScheduler.readInt(parcel, fieldId);
                            break;
                        }
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            DataHolder dataHolder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
            // Index columns by name and record the first row offset of each window.
            dataHolder.columnBundle = new Bundle();
            // Maps each column name to its index. A repeated name keeps the last index, since
            // putInt replaces the earlier entry: columns a, b, a give a to 2 and b to 1. This loop
            // and the next dereference the holder's columns and windows arrays, so both must be
            // non-null once the constructor has run.
            for (int columnIndex = 0; columnIndex < dataHolder.columns.length; columnIndex++) {
                dataHolder.columnBundle.putInt(dataHolder.columns[columnIndex], columnIndex);
            }
            dataHolder.windowRowOffsets = new int[dataHolder.windows.length];
            int rowOffset = 0;
            // One offset is stored for each window, in window order, and each offset depends on
            // the window before it.
            while (windowIndex < dataHolder.windows.length) {
                dataHolder.windowRowOffsets[windowIndex] = rowOffset;
                // Adding numRows minus offsetDelta gives rowOffset = start + numRows. For example,
                // window 0 at start 0 with 10 rows stores 0 and sets rowOffset to 10. Window 1 at
                // start 8 with 5 rows then stores 10 and sets rowOffset to 13.
                int offsetDelta = rowOffset - dataHolder.windows[windowIndex].getStartPosition();
                rowOffset += dataHolder.windows[windowIndex].getNumRows() - offsetDelta;
                windowIndex++;
            }
            return dataHolder;
        }
        case 27: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            String packageName = null;
            String origin = null;
            zzno userProperty = null;
            String triggerEventName = null;
            zzbd timedOutEvent = null;
            zzbd triggeredEvent = null;
            zzbd expiredEvent = null;
            // The three longs default to 0 and the flag to false, while every string and object
            // defaults to null.
            long creationTimestamp = 0;
            long triggerTimeout = 0;
            long timeToLive = 0;
            boolean active = false;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    // Numbering starts at 2. Field 1 has no case and is skipped by the default
                    // branch like any unknown id.
                    case 2:
                        packageName = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    case 3:
                        origin = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    case 4:
                        userProperty = (zzno) UpdateScheduler.readParcelable(parcel, fieldId, zzno.CREATOR);
                        break;
                    case 5:
                        creationTimestamp = UpdateScheduler.readLong(parcel, fieldId);
                        break;
                    case 6:
                        active = UpdateScheduler.readBoolean(parcel, fieldId);
                        break;
                    case 7:
                        triggerEventName = UpdateScheduler.readString(parcel, fieldId);
                        break;
                    case 8:
                        // Fields 8, 10 and 12 each hold a zzbd built by zzbd.CREATOR. Each goes
                        // into its own local, so mixing up these cases would swap objects of the
                        // same type without any type error.
                        timedOutEvent = (zzbd) UpdateScheduler.readParcelable(parcel, fieldId, zzbd.CREATOR);
                        break;
                    case 9:
                        triggerTimeout = UpdateScheduler.readLong(parcel, fieldId);
                        break;
                    case 10:
                        triggeredEvent = (zzbd) UpdateScheduler.readParcelable(parcel, fieldId, zzbd.CREATOR);
                        break;
                    case 11:
                        timeToLive = UpdateScheduler.readLong(parcel, fieldId);
                        break;
                    case 12:
                        expiredEvent = (zzbd) UpdateScheduler.readParcelable(parcel, fieldId, zzbd.CREATOR);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            // Arguments follow field order 2 to 12, with each zzbd placed right after the long or
            // string that comes before it in the parcel.
            return new zzae(packageName, origin, userProperty, creationTimestamp, active, triggerEventName, timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
        }
        case 28: {
            int headerPosition = UpdateScheduler.beginHeader(parcel);
            Bundle bundle = null;
            while (parcel.dataPosition() < headerPosition) {
                int fieldId = parcel.readInt();
                switch ((char) fieldId) {
                    case 1:
                        // This type keeps its bundle in field 1, while the default branch reads
                        // its bundle from field 2.
                        bundle = UpdateScheduler.readBundle(parcel, fieldId);
                        break;
                    default:
                        UpdateScheduler.skipField(parcel, fieldId);
                        break;
                }
            }
            UpdateScheduler.finishHeader(parcel, headerPosition);
            return new zzaj(bundle);
        }
    }
  }

  /**
   * Uses the same selector mapping as createFromParcel, so each array's element type matches the
   * objects that type builds, and out-of-range selectors give zzbc arrays. The size goes straight
   * to array creation, so a negative size raises NegativeArraySizeException.
   */
  @Override
  public final Object[] newArray(int size) {
    switch (type) {
        default:
            return new zzbc[size];
        case 0:
            return new zzbj[size];
        case 1:
            return new LocationSettingsRequest[size];
        case 2:
            return new LocationSettingsResult[size];
        case 3:
            return new LocationSettingsStates[size];
        case 4:
            return new zzbo[size];
        case 5:
            return new zzbq[size];
        case 6:
            return new SleepClassifyEvent[size];
        case 7:
            return new SleepSegmentEvent[size];
        case 8:
            return new SleepSegmentRequest[size];
        case 9:
            return new zzbx[size];
        case 10:
            return new ActivityRecognitionResult[size];
        case 11:
            return new ActivityTransition[size];
        case 12:
            return new ActivityTransitionEvent[size];
        case 13:
            return new ActivityTransitionRequest[size];
        case 14:
            return new ActivityTransitionResult[size];
        case 15:
            return new DetectedActivity[size];
        case 16:
            return new zzs[size];
        case 17:
            return new ConnectionResult[size];
        case 18:
            return new Feature[size];
        case 19:
            return new zzo[size];
        case 20:
            return new zzq[size];
        case 21:
            // The full package name picks the common zzs class, matching branch 21 of
            // createFromParcel rather than the imported location zzs used for case 16.
            return new com.google.android.gms.common.zzs[size];
        case 22:
            return new PlaceReport[size];
        case 23:
            return new Scope[size];
        case 24:
            return new Status[size];
        case 25:
            return new BitmapTeleporter[size];
        case 26:
            return new DataHolder[size];
        case 27:
            return new zzae[size];
        case 28:
            return new zzaj[size];
    }
  }
}
