package app.callfilter;

import p9.s_2;
import p9.t_2;

import v8.e_2;

public final class UserAgentInterceptor implements p9.o {
    public final String userAgent;
    public final ProgressListener progressListener;

    public UserAgentInterceptor(String userAgent, ProgressListener progressListener) {
        this.userAgent = userAgent;
        this.progressListener = progressListener;
    }

    @Override // p9.o
    public final t_2 a(u9.f chain) {
        String str = this.userAgent;
        e_2.f("$userAgent", str);
        ProgressListener listener = this.progressListener;
        e_2.f("$progressListener", listener);
        h5.a_2 requestBuilder = chain.e.r();
        requestBuilder.e("User-Agent", str);
        // The response is rebuilt because its body cannot be changed in place.
        t_2 resp = chain.b(requestBuilder.a());
        s_2 responseBuilder = resp.b();
        // Wrap the body so that reading it reports download progress
        responseBuilder.g = new ProgressResponseBody(resp.w, listener);
        return responseBuilder.a();
    }
}
