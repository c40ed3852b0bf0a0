/*
 * OkHttp interceptor that sets the User-Agent header on each request. It also wraps each response
 * body in a ProgressResponseBody tied to one ProgressListener, so reading a download reports
 * progress.
 */
package app.callfilter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import v8.e_2;

public final class UserAgentInterceptor implements Interceptor {
    public final String userAgent;
    public final ProgressListener progressListener;

    public UserAgentInterceptor(String userAgent, ProgressListener progressListener) {
        this.userAgent = userAgent;
        this.progressListener = progressListener;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String str = this.userAgent;
        e_2.f("$userAgent", str);
        ProgressListener listener = this.progressListener;
        e_2.f("$progressListener", listener);
        Request.Builder requestBuilder = chain.request().newBuilder();
        // header replaces any User-Agent already on the request rather than adding a second one.
        requestBuilder.header("User-Agent", str);
        Response resp = chain.proceed(requestBuilder.build());
        Response.Builder responseBuilder = resp.newBuilder();
        // Wrap the body so that reading it reports download progress
        responseBuilder.body(new ProgressResponseBody(resp.body(), listener));
        return responseBuilder.build();
    }
}
