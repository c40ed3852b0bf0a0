/*
 * Runnable that writes one download progress line into the status view of a BillingManager's
 * binding. The line is built from bytes read, total bytes and three label strings. ProgressSource
 * creates one per read and posts it to the UI thread. Once the percentage reaches 100, the line is
 * replaced by the sStatusDownloaded string.
 */
package app.callfilter;

import android.content.Context;
import android.widget.TextView;

import databinding.StatusBinding;

import callfilter.app.R;

import v8.e_2;

public final class DownloadProgressUpdater implements Runnable {
    public final long bytesRead;
    public final long totalBytes;
    public final String loadingText;
    public final String ofText;
    public final String bytesText;
    public final BillingManager host;

    public DownloadProgressUpdater(long bytesRead, long totalBytes, String loadingText, String ofText, String bytesText, BillingManager host) {
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
        this.loadingText = loadingText;
        this.ofText = ofText;
        this.bytesText = bytesText;
        this.host = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.loadingText;
        e_2.f("$sLoading", str);
        String str2 = this.ofText;
        e_2.f("$sOf", str2);
        String str3 = this.bytesText;
        e_2.f("$skBytes", str3);
        BillingManager host = this.host;
        e_2.f("this$0", host);
        // Integer percent, truncated: 512000 of 1024000 bytes gives 51200000 / 1024000 = 50.
        long progress = (this.bytesRead * 100) / this.totalBytes;
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(' ');
        sb.append(progress);
        sb.append(" % (");
        // Sizes are shown in whole kilobytes. With labels L, O and B, 512000 of 1024000 bytes
        // reads "L 50 % (500 O 1000 B)".
        sb.append(this.bytesRead / 1024);
        sb.append(' ');
        sb.append(str2);
        sb.append(' ');
        sb.append(this.totalBytes / 1024);
        sb.append(' ');
        sb.append(str3);
        sb.append(')');
        String progressString = sb.toString();
        StatusBinding binding = (StatusBinding) host.binding;
        TextView statusStatus = binding != null ? binding.textStatus : null;
        if (statusStatus != null) {
            statusStatus.setText(progressString);
        }
        // Only an exact 100 switches the text. Because of truncation, 99.9 percent still shows as
        // 99 and keeps the progress line.
        if (progress == 100) {
            TextView statusView = binding != null ? binding.textStatus : null;
            if (statusView != null) {
                statusView.setText(((Context) host.context).getString(R.string.sStatusDownloaded));
            }
        }
    }
}
