package app.callfilter;

import android.content.Context;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The one setting that points every server the app calls at this machine: "Settings" key
 * {@code localServer}, a base such as {@code http://127.0.0.1:8765}, empty (off) by default.
 * When set, a request keeps its path and query and goes to that base instead of the named host.
 */
public final class LocalServer {
    private LocalServer() {
    }

    public static String url(Context context, String url) {
        String base = context.getSharedPreferences("Settings", 0).getString("localServer", "");
        if (base == null || base.isEmpty()) {
            return url;
        }
        try {
            URL original = new URL(url);
            String file = original.getFile();
            // getFile is the path plus the query. An empty path becomes "/", and any fragment is
            // lost.
            return base + (file.isEmpty() ? "/" : file);
        } catch (MalformedURLException e) {
            // A url that cannot be parsed is returned unchanged.
            return url;
        }
    }

    public static URL url(Context context, URL url) {
        try {
            return new URL(url(context, url.toString()));
        } catch (MalformedURLException e) {
            return url;
        }
    }
}
