package measurement;

import android.util.Log;

/** Merged library part used by CallFilterHelper: a logger whose info channel writes to the log. */
public final class Logger {
    public final Channel info = new Channel();

    public static final class Channel {
        public void log(String message) {
            // Every message goes out at info level under the tag Measurement.
            Log.i("Measurement", message);
        }
    }
}
