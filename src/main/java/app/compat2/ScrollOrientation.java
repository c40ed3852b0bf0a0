/*
 * Gathers static helpers used independently of each other, plus abstract hooks a subclass must
 * supply. One helper group runs a suspend block and settles its coroutine state, and another
 * builds stepped and half-open int ranges. Others format messages by filling %s placeholders
 * without failing on odd arguments, and compute scroll extent, offset and range from two boundary
 * views. The rest turn a finished SSLSession into a Handshake, look up the AppViewModel for an
 * owner, and apply the system font weight adjustment to a typeface.
 */
package app.compat2;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.t0_2;
import androidx.recyclerview.widget.c1_2;
import androidx.recyclerview.widget.p0_2;
import androidx.recyclerview.widget.y_2;

import jobs.CompletedExceptionally;
import jobs.CoroutineLauncher;

import java.io.IOException;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import scope.ScopedCoroutine;

import kotlin.collections.EmptyList;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import okhttp3.TlsVersion;

import model.AppViewModel;

import binding.ActivityBackupBinding;
import viewbinding.ViewBindings;
import jvm.Intrinsics;
import jvm.KotlinClassRef;
import jvm.Reflection;
import jvm.TypeChecks;
import functions.SuspendBlock;
import ranges.IntSpan;
import ranges.SteppedIntSpan;
import tls.CipherSuite;
import tls.Handshake;
import util.Lists;
import extras.EmptyCreationExtras;
import factory.ViewModelFactory;
import config.FontWeightCompat;
import typeface.TypefaceCompat;
import numbers.MathUtils;

public abstract class ScrollOrientation
{
    /**
     * Runs the block synchronously on the calling thread, passing block as the first argument and
     * liveData as the continuation. It returns COROUTINE_SUSPENDED when the block suspended or
     * liveData is already completing; otherwise it completes liveData with the result and returns
     * the unboxed final state.
     */
    public static final Object invokeSuspendBlock(final ScopedCoroutine liveData, final ScopedCoroutine block, final SuspendBlock continuation) {
        try {
            Object result;
            try {
                TypeChecks.checkArity(2, continuation);
                result = continuation.invoke(block, liveData);
            }
            catch (final Throwable ex) {
                // A synchronous throw becomes an exceptional result instead of escaping, so
                // makeCompleting still receives it and the cause can be rethrown below.
                result = new CompletedExceptionally(ex, false);
            }
            Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != suspended) {
                final Object state = liveData.makeCompleting(result);
                if (state != CoroutineLauncher.ALREADY_COMPLETING) {
                    if (state instanceof CompletedExceptionally) {
                        // The cause reaches the caller through the outer catch and sneakyThrow,
                        // unchanged even when it is a checked exception.
                        throw ((CompletedExceptionally) state).cause;
                    }
                    suspended = CoroutineLauncher.unboxState(state);
                }
            }
            return suspended;
        }
        catch (final Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * Keeps the direction of the original progression: with first 10, last 1, step -1 and i of 3,
     * the result runs 10 down to 1 with step -3. An i of 0 or less throws, with the value in the
     * message.
     */
    public static final SteppedIntSpan stepProgression(final IntSpan progression, final int i) {
        Intrinsics.checkNotNullParameter("<this>", (Object)progression);
        if (i > 0) {
            return new SteppedIntSpan(progression.first, progression.last, progression.step > 0 ? i : (-i));
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("Step must be positive, was: ");
        sb.append(i);
        sb.append('.');
        throw new IllegalArgumentException(sb.toString());
    }
    
    public static final IntSpan rangeUntil(final int n, final int n2) {
        // Yields n up to n2 - 1. An n2 of Integer.MIN_VALUE is handled first because n2 - 1 would
        // wrap to Integer.MAX_VALUE; rangeUntil(2, 5) gives 2, 3, 4.
        if (n2 <= Integer.MIN_VALUE) {
            return IntSpan.EMPTY;
        }
        return new IntSpan(n, n2 - 1, 1);
    }
    
    /**
     * Each array slot is overwritten in place with its string form, so the caller's varargs array
     * is changed. A null becomes "null", and an Exception from toString is logged as a warning and
     * replaced by a marker naming the class, identity hash and exception class.
     */
    public static final String lenientFormat(String lenientToString, final Object... array) {
        final int length = array.length;
        for (int i = 0; i < length; ++i) {
            Object o;
            if ((o = array[i]) == null) {
                o = "null";
            }
            else {
                try {
                    o = o.toString();
                }
                catch (final Exception ex) {
                    final String identity = o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(identity), ex);
                    o = "<" + identity + " threw " + ex.getClass().getName() + ">";
                }
            }
            array[i] = o;
        }
        final StringBuilder sb = new StringBuilder(lenientToString.length() + array.length * 16);
        int beginIndex = 0;
        int n = 0;
        while (n < array.length) {
            // Placeholders are filled left to right. If arguments run out first, later %s stay as
            // written; if placeholders run out first, the rest are appended in brackets. So ("%s
            // of %s", 1) gives "1 of %s" and ("x=%s", 1, 2) gives "x=1 [2]".
            final int index = lenientToString.indexOf("%s", beginIndex);
            if (index == -1) {
                break;
            }
            sb.append(lenientToString, beginIndex, index);
            sb.append(array[n]);
            beginIndex = index + 2;
            ++n;
        }
        sb.append(lenientToString, beginIndex, lenientToString.length());
        if (n < array.length) {
            sb.append(" [");
            sb.append(array[n++]);
            while (n < array.length) {
                sb.append(", ");
                sb.append(array[n]);
                ++n;
            }
            sb.append(']');
        }
        return sb.toString();
    }
    
    /**
     * Returns 0 when manager.v() is 0, state.b() is 0 or either view is null. Otherwise, without
     * pixels, it counts positions from view to view2 inclusive: H values of 3 and 7 give 5.
     */
    public static final int computeScrollExtent(final c1_2 state, final y_2 orientation, final View view, final View view2, final p0_2 manager, final boolean measureByPixels) {
        final boolean empty = manager.v() == 0;
        final int noScroll = 0;
        if (!empty && state.b() != 0 && view != null && view2 != null) {
            if (!measureByPixels) {
                return Math.abs(p0_2.H(view) - p0_2.H(view2)) + 1;
            }
            // The pixel span between the views is capped by orientation.l().
            return Math.min(orientation.l(), orientation.b(view2) - orientation.e(view));
        }
        return noScroll;
    }
    
    /**
     * Shares the zero guard of computeScrollExtent. itemsBefore counts positions before the span
     * from the start, or from the end when reversed: with state.b() of 20 and a larger H of 12,
     * reversed gives 20 - 12 - 1 = 7. Both forms are clamped at 0.
     */
    public static final int computeScrollOffset(final c1_2 state, final y_2 orientation, final View view, final View view2, final p0_2 manager, final boolean measureByPixels, final boolean reversed) {
        final boolean empty = manager.v() == 0;
        final int noScroll = 0;
        if (!empty && state.b() != 0 && view != null && view2 != null) {
            final int min = Math.min(p0_2.H(view), p0_2.H(view2));
            final int max = Math.max(p0_2.H(view), p0_2.H(view2));
            int itemsBefore;
            if (reversed) {
                itemsBefore = Math.max(0, state.b() - max - 1);
            }
            else {
                itemsBefore = Math.max(0, min);
            }
            if (!measureByPixels) {
                return itemsBefore;
            }
            // Scales itemsBefore by pixels per position: a 500 pixel span over 5 positions is 100
            // each, so 10 positions give 1000, plus orientation.k() - orientation.e(view).
            return Math.round(itemsBefore * (Math.abs(orientation.b(view2) - orientation.e(view)) / (float)(Math.abs(p0_2.H(view) - p0_2.H(view2)) + 1)) + (orientation.k() - orientation.e(view)));
        }
        return noScroll;
    }
    
    /**
     * Without pixels the range is state.b() itself. With pixels it extrapolates the pixel size per
     * position across state.b() positions: 500 pixels over 5 positions with state.b() of 40 gives
     * 4000, truncated by the int cast.
     */
    public static final int computeScrollRange(final c1_2 state, final y_2 orientation, final View view, final View view2, final p0_2 manager, final boolean measureByPixels) {
        final boolean empty = manager.v() == 0;
        final int noScroll = 0;
        if (!empty && state.b() != 0 && view != null && view2 != null) {
            if (!measureByPixels) {
                return state.b();
            }
            return (int)((orientation.b(view2) - orientation.e(view)) / (float)(Math.abs(p0_2.H(view) - p0_2.H(view2)) + 1) * state.b());
        }
        return noScroll;
    }
    
    /**
     * Builds a Handshake only from a session with real values. A null cipher suite or protocol
     * throws IllegalStateException, while a null-with-null suite or the protocol NONE throws
     * IOException, which leaves through the outer catch via sneakyThrow despite being checked.
     */
    public static final Handshake handshakeFromSession(final SSLSession session) {
        try {
            final List emptyList = EmptyList.INSTANCE;
            final String cipherSuite = session.getCipherSuite();
            if (cipherSuite != null) {
                if (!cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") && !cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
                    final CipherSuite suite = CipherSuite.lookup.forJavaName(cipherSuite);
                    final String protocol = session.getProtocol();
                    if (protocol != null) {
                        if (!"NONE".equals(protocol)) {
                            final TlsVersion tlsVersion = com.google.android.gms.internal.play_billing.y_2.d(protocol);
                            List peerCertificatesList;
                            try {
                                // An unverified peer raises SSLPeerUnverifiedException, which is
                                // read as no peer certificates. Both certificate arrays are copied
                                // before being wrapped in immutable lists.
                                final Certificate[] peerCertificates = session.getPeerCertificates();
                                if (peerCertificates != null) {
                                    peerCertificatesList = Lists.immutableListOf(Arrays.copyOf(peerCertificates, peerCertificates.length));
                                }
                                else {
                                    peerCertificatesList = emptyList;
                                }
                            }
                            catch (final SSLPeerUnverifiedException ex) {
                                peerCertificatesList = emptyList;
                            }
                            final Certificate[] localCertificates = session.getLocalCertificates();
                            List localCertificatesList = emptyList;
                            if (localCertificates != null) {
                                localCertificatesList = Lists.immutableListOf(Arrays.copyOf(localCertificates, localCertificates.length));
                            }
                            return new Handshake(tlsVersion, suite, localCertificatesList, new l0_2(6, peerCertificatesList));
                        }
                        throw new IOException("tlsVersion == NONE");
                    }
                    else {
                        throw new IllegalStateException("tlsVersion == null");
                    }
                }
                else {
                    throw new IOException("cipherSuite == ".concat(cipherSuite));
                }
            }
            throw new IllegalStateException("cipherSuite == null");
        }
        catch (final Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }
    
    /**
     * Looks up AppViewModel through a provider built from owner, AppViewModel.FACTORY and empty
     * creation extras. The key is the default-key prefix plus the class's qualified name, so each
     * call for the same owner asks for the same key; a class with no qualified name is rejected.
     */
    public static AppViewModel obtainViewModel(final t0_2 owner) {
        final EmptyCreationExtras extras = EmptyCreationExtras.INSTANCE;
        final ViewModelFactory factory = AppViewModel.FACTORY;
        Intrinsics.checkNotNullParameter("factory", factory);
        Intrinsics.checkNotNullParameter("defaultCreationExtras", extras);
        final ActivityBackupBinding provider = new ActivityBackupBinding(owner, factory, extras);
        final KotlinClassRef modelClass = Reflection.classOf(AppViewModel.class);
        final String name = ViewBindings.qualifiedName(modelClass);
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return (AppViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
    }
    
    public static boolean isPlatformSupported() {
        return PlatformSupport.supported;
    }
    
    // Applies the system font weight adjustment (API 31+) to the typeface, or returns null when none applies.
    public static Typeface adjustFontWeight(final Configuration configuration, final Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 && FontWeightCompat.getAdjustment(configuration) != Integer.MAX_VALUE && FontWeightCompat.getAdjustment(configuration) != 0
                && typeface != null) {
            // The adjustment is added to the current weight and clamped to 1..1000: weight 400
            // with adjustment 300 gives 700, and weight 900 with 300 gives 1000. An adjustment of
            // Integer.MAX_VALUE or 0 counts as none.
            final int weight = TypefaceCompat.getWeight(typeface);
            return TypefaceCompat.create(typeface, MathUtils.clamp(FontWeightCompat.getAdjustment(configuration) + weight, 1, 1000), typeface.isItalic());
        }
        return null;
    }
    
    /**
     * Among the instance members below, only onActiveChanged has a body, and it does nothing, so a
     * subclass must supply all the others.
     */
    public abstract void applyAdjacentMargin(ViewGroup.MarginLayoutParams layoutParams, int margin);
    
    public abstract void applySiblingLayout(ViewGroup.MarginLayoutParams layoutParams, int parentSize, int childSize);
    
    public abstract int getAdjacentMargin(ViewGroup.MarginLayoutParams layoutParams);
    
    public abstract float offsetFraction(int position);
    
    public abstract int getInnerMargin(ViewGroup.MarginLayoutParams layoutParams);
    
    public abstract int getEdgeOffset();
    
    public abstract int getHiddenOffset();
    
    public abstract int getExpandedOffset();
    
    public abstract int getMinOffset();
    
    public abstract int getOuterEdge(View view);
    
    public abstract int getParentEdge(CoordinatorLayout parent);
    
    public abstract int getMaxOffset();
    
    public abstract void prepare();
    
    public abstract boolean isActive();
    
    public abstract boolean isTowardsOutside(float velocity);
    
    public abstract boolean isNearInnerEdge(View view);
    
    public abstract boolean isSignificantSwipe(float velocityX, float velocityY);
    
    public void onActiveChanged(boolean active) {}
    
    public abstract void setActive(boolean active);
    
    public abstract boolean shouldHide(View view, float velocity);
    
    public abstract void release();
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the cast compiles and the Throwable
        // leaves unchanged. The method never returns normally; the throw at call sites lets the
        // compiler see that path end.
        throw (T) thrown;
    }
}
