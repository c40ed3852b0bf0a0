package androidx.fragment.app;

import app.subscription.CallFilterHelper;
import common.CallbackHelper;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Merged library lambda: CallFilterHelper.load (emoji2 metadata loading) runs it on its worker
 * thread. The font loading it stood for is not part of this app; the smallest type that runs.
 */
public final class MetadataLoadRunnable implements Runnable {
    // CallFilterHelper.load: (loader, callback, executor, kind 2)
    public MetadataLoadRunnable(CallFilterHelper loader, CallbackHelper callback, ThreadPoolExecutor executor, int kind) {
    }

    /**
     * Runs on the helper's single worker thread. The worker then idles and exits after the
     * 15-second keep-alive.
     */
    @Override
    public void run() {
    }
}
