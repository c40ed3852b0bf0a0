package app.compat;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the User-Agent header to every outgoing request.
 */
public final class UserAgentInterceptor implements Interceptor {
    public final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Every request passing through gets this header. Calling header on the builder sets the value and
     * replaces a User-Agent that is already there, rather than adding a second one.
     */
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        String userAgentStr = this.userAgent;
        v8.e_2.f("$userAgent", userAgentStr);
        Request.Builder requestBuilder = chain.request().newBuilder();
        requestBuilder.header("User-Agent", userAgentStr);
        return chain.proceed(requestBuilder.build()).newBuilder().build();
    }
}
