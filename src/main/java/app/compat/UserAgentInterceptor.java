package app.compat;

import p9.o;
import p9.t_2;

/**
 * Adds the User-Agent header to every outgoing request.
 */
public final class UserAgentInterceptor implements o {
    public final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Every request passing through gets this header. Calling e on the builder sets the value and
     * replaces a User-Agent that is already there, rather than adding a second one.
     */
    @Override
    public final t_2 a(u9.f chain) {
        String userAgentStr = this.userAgent;
        v8.e_2.f("$userAgent", userAgentStr);
        h5.a_2 requestBuilder = chain.e.r();
        requestBuilder.e("User-Agent", userAgentStr);
        return chain.b(requestBuilder.a()).b().a();
    }
}
