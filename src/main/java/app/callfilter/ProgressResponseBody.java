/*
 * OkHttp ResponseBody that forwards length and type to a wrapped body and exposes its bytes
 * through a ProgressSource, so each read reports progress to the ProgressListener.
 * UserAgentInterceptor creates one around every response, and ProgressSource reads the listener
 * and delegate fields back from it.
 */
package app.callfilter;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

import v8.e_2;

public final class ProgressResponseBody extends ResponseBody {
    public BufferedSource bufferedSource;
    public final ResponseBody delegate;
    public final ProgressListener listener;

    public ProgressResponseBody(ResponseBody delegate, ProgressListener progressListener) {
        this.delegate = delegate;
        this.listener = progressListener;
    }

    @Override
    public final long contentLength() {
        ResponseBody okHttpResponseBody = this.delegate;
        e_2.c(okHttpResponseBody);
        return okHttpResponseBody.contentLength();
    }

    @Override
    public final MediaType contentType() {
        ResponseBody okHttpResponseBody = this.delegate;
        e_2.c(okHttpResponseBody);
        return okHttpResponseBody.contentType();
    }

    @Override
    public final BufferedSource source() {
        // The buffered source is created once and cached, so repeated calls share one
        // ProgressSource and its running byte count.
        if (this.bufferedSource == null) {
            ResponseBody okHttpResponseBody = this.delegate;
            e_2.c(okHttpResponseBody);
            BufferedSource g = okHttpResponseBody.source();
            this.bufferedSource = Okio.buffer(new ProgressSource(g, this));
        }
        BufferedSource bufferedSource = this.bufferedSource;
        e_2.c(bufferedSource);
        return bufferedSource;
    }
}
