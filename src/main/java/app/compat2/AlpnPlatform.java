/*
 * Decides once, when the class loads, whether this JVM can negotiate TLS ALPN, and offers and
 * reads protocols through the standard SSLParameters and SSLSocket API. The static block parses
 * java.specification.version as a base-10 int: a value below 9 clears SUPPORTS_ALPN and 9 or more
 * sets it. A missing or unparseable value instead falls back to checking by reflection whether
 * SSLSocket declares getApplicationProtocol. configureProtocols writes the offered protocol ids
 * into the socket's parameters, and getSelectedProtocol reads back the negotiated one after the
 * handshake.
 */
package app.compat2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

import socket.SslSockets;

import jvm.Intrinsics;
import result.ResultUtilsKt;
import collections.CollectionSizes;

public final class AlpnPlatform extends PlatformBase
{
    /**
     * Assigned exactly once, on whichever branch of the static block runs.
     */
    public static final boolean SUPPORTS_ALPN;
    
    static {
        boolean supported = true;
        final String property = System.getProperty("java.specification.version");
        Integer version = null;
        if (property != null) {
            ResultUtilsKt.checkRadix(10);
            final int length = property.length();
            // Parses the version as a base-10 int, leaving it null when it is malformed or out of range.
            parse:
            if (length != 0) {
                final char first = property.charAt(0);
                int limit = -2147483647;
                int index;
                boolean negative;
                // A first char below '0' can only be a sign. '-' widens the limit to
                // Integer.MIN_VALUE and '+' is skipped; any other char, or a lone sign, leaves the
                // version null.
                if (Intrinsics.compare(first, 48) < 0) {
                    if (length == 1) {
                        break parse;
                    }
                    if (first == '-') {
                        limit = Integer.MIN_VALUE;
                        negative = true;
                    }
                    else if (first == '+') {
                        negative = false;
                    }
                    else {
                        break parse;
                    }
                    index = 1;
                }
                else {
                    index = 0;
                    negative = false;
                }
                // Digits are accumulated as a negative value to cover the full int range.
                int value = 0;
                int limitBeforeMultiply = -59652323;
                while (index < length) {
                    final int digit = Character.digit(property.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    // limitBeforeMultiply starts at a fixed sentinel. The first time value drops
                    // below it, it is replaced by limit / 10 and checked again, and dropping below
                    // that stops parsing before value * 10 can overflow.
                    if (value < limitBeforeMultiply) {
                        if (limitBeforeMultiply != -59652323) {
                            break parse;
                        }
                        limitBeforeMultiply = limit / 10;
                        if (value < limitBeforeMultiply) {
                            break parse;
                        }
                    }
                    final int scaled = value * 10;
                    // Rejects the digit if subtracting it would pass limit. Tracing "17": value
                    // goes 0, -1, -17, and the sign flip below gives 17; "1.8" stops at '.' and
                    // leaves version null.
                    if (scaled < limit + digit) {
                        break parse;
                    }
                    value = scaled - digit;
                    ++index;
                }
                version = negative ? value : -value;
            }
        }
        if (version != null) {
            if (version < 9) {
                supported = false;
            }
            SUPPORTS_ALPN = supported;
        }
        else {
            // Reached when the property is absent or not a plain integer, as with "1.8"; support
            // then depends only on whether the method exists.
            try {
                SSLSocket.class.getMethod("getApplicationProtocol");
            }
            catch (final NoSuchMethodException ex) {
                supported = false;
            }
            SUPPORTS_ALPN = supported;
        }
    }
    
    @Override
    public final void configureProtocols(final SSLSocket sslSocket, final String s, final List list) {
        Intrinsics.checkNotNullParameter("protocols", list);
        final SSLParameters sslParameters = sslSocket.getSSLParameters();
        final ArrayList<Protocol> filtered = new ArrayList<Protocol>();
        // Items are cast to Protocol, so a list holding anything else throws ClassCastException.
        // HTTP/1.0 is dropped and the remaining order is kept in the ids handed to
        // setApplicationProtocols.
        for (final Object item : list) {
            if ((Protocol) item != Protocol.HTTP_1_0) {
                filtered.add((Protocol) item);
            }
        }
        final ArrayList<String> list2 = new ArrayList<String>(CollectionSizes.sizeOrDefault(filtered));
        final Iterator<Protocol> iterator = filtered.iterator();
        while (iterator.hasNext()) {
            list2.add(iterator.next().protocol);
        }
        sslParameters.setApplicationProtocols(list2.toArray(new String[0]));
        sslSocket.setSSLParameters(sslParameters);
    }
    
    @Override
    public final String getSelectedProtocol(final SSLSocket sslSocket) {
        String s = null;
        try {
            final String selected = SslSockets.getApplicationProtocol(sslSocket);
            // Null and an empty string both come back as null, and an
            // UnsupportedOperationException from the lookup is also turned into null, so callers
            // see one value for nothing selected.
            if (selected != null && !selected.equals("")) {
                s = selected;
            }
            return s;
        }
        catch (final UnsupportedOperationException ex) {
            return null;
        }
    }
    
    public AlpnPlatform() {
        super(0);
    }
}
