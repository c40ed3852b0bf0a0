/*
 * Holds a w1.c_2 manager and offers methods returning g_2. b, c and d each build a scope with
 * x_2.a(f0_2.a) and hand it to x_2.b with a new a_2, b_2 or c_2 that holds this instance and the
 * arguments. They then wrap the result with a.b_2.a.
 */
package v1;

import android.net.Uri;
import android.view.InputEvent;

import e9.f0_2;
import e9.x_2;

import m6.g_2;

import v8.e_2;

public final class d_2 {
    public final w1.c_2 a_3;

    public d_2(w1.c_2 manager) {
        this.a_3 = manager;
    }

    public g_2 a(w1.a_2 deletionRequest) {
        e_2.f("deletionRequest", deletionRequest);
        throw null;
    }

    public g_2 b() {
        return a.b_2.a(x_2.b(x_2.a(f0_2.a), new a_2(this, null)));
    }

    public g_2 c(Uri uri, InputEvent event) {
        e_2.f("attributionSource", uri);
        k9.e_2 scope = x_2.a(f0_2.a);
        return a.b_2.a(x_2.b(scope, new b_2(this, uri, event, null)));
    }

    public g_2 d(Uri uri) {
        e_2.f("trigger", uri);
        return a.b_2.a(x_2.b(x_2.a(f0_2.a), new c_2(this, uri, null)));
    }

    public g_2 e(w1.d_2 request) {
        e_2.f("request", request);
        throw null;
    }

    public g_2 f(w1.e_2 request) {
        e_2.f("request", request);
        throw null;
    }
}
