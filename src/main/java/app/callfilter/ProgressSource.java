/*
 * Okio forwarding source that counts the bytes read from an OkHttp body. When the content length
 * is known, it posts a DownloadProgressUpdater to the BillingManager activity's UI thread after
 * each read.
 */
package app.callfilter;

import android.app.Activity;

import java.io.IOException;

import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import v8.e_2;

public final class ProgressSource extends ForwardingSource {
    /**
     * Running total across all reads of this source; the end-of-stream value -1 adds nothing.
     */
    public long bytesRead;
    public final ProgressResponseBody body;

    public ProgressSource(Source source, ProgressResponseBody body) {
        super(source);
        this.body = body;
    }

    // Reads one segment and posts the download progress to the UI thread
    @Override // okio.ForwardingSource
    public final long read(Buffer sink, long byteCount) throws IOException {
        e_2.f("sink", sink);
        // Each call asks the delegate for at most 8192 bytes, and the returned count is passed
        // back unchanged, including -1 at end of stream.
        long read = delegate().read(sink, 8192L);
        this.bytesRead += read != -1 ? read : 0;
        long totalRead = this.bytesRead;
        ProgressResponseBody progressBody = this.body;
        ProgressListener listener = progressBody.listener;
        ResponseBody delegate = progressBody.delegate;
        e_2.c(delegate);
        long contentLength = delegate.contentLength();
        if (read == -1) {
            listener.getClass();
        } else {
            // firstUpdate makes the content length print to standard output only once per
            // listener, on the first read that is not end of stream.
            if (listener.firstUpdate) {
                listener.firstUpdate = false;
                if (contentLength == -1) {
                    System.out.println((Object) "content-length: unknown");
                } else {
                    System.out.format("content-length: %d\n", Long.valueOf(contentLength));
                }
            }
            // With an unknown length (-1) no progress is posted, since no percentage can be
            // computed; a null activity also skips the post.
            if (contentLength != -1) {
                BillingManager billingManager = listener.host;
                Activity activity = (Activity) billingManager.activity;
                if (activity != null) {
                    activity.runOnUiThread(new DownloadProgressUpdater(totalRead, contentLength, listener.loadingText, listener.ofText, listener.bytesText, billingManager));
                }
            }
        }
        return read;
    }
}
