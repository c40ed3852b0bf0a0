package app.callfilter;

import p9.v_2;

import v8.e_2;

/**
 * Response body that delegates type and length but reads through a ProgressSource.
 */
public final class ProgressResponseBody extends v_2 {
    public ca.p_2 bufferedSource;
    public final v_2 delegate;
    public final ProgressListener listener;

    public ProgressResponseBody(v_2 delegate, ProgressListener progressListener) {
        this.delegate = delegate;
        this.listener = progressListener;
    }

    @Override
    public final long b() {
        v_2 okHttpResponseBody = this.delegate;
        e_2.c(okHttpResponseBody);
        return okHttpResponseBody.b();
    }

    @Override
    public final p9.p_2 d() {
        v_2 okHttpResponseBody = this.delegate;
        e_2.c(okHttpResponseBody);
        return okHttpResponseBody.d();
    }

    @Override
    public final ca.h f() {
        // The wrapped source is built once and reused, so bytes are counted once across repeated
        // calls.
        if (this.bufferedSource == null) {
            v_2 okHttpResponseBody = this.delegate;
            e_2.c(okHttpResponseBody);
            ca.h g = okHttpResponseBody.f();
            // Buffering on top of the counting source means counts follow raw reads, not caller
            // reads.
            this.bufferedSource = new ca.p_2(new ProgressSource(g, this));
        }
        ca.p_2 bufferedSource = this.bufferedSource;
        e_2.c(bufferedSource);
        return bufferedSource;
    }
}
