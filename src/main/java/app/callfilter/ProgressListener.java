package app.callfilter;

/**
 * What the database download's progress reports need: the updater whose status screen shows them
 * and the words of the progress line ("Loading 25 % (40 of 160 KB)"). The content length is
 * printed once, on the first chunk.
 */
public final class ProgressListener {
    public final BillingManager host;
    public final String loadingText;
    public final String ofText;
    public final String bytesText;
    /**
     * Cleared after the first report, so the total size appears once for each file's download.
     */
    public boolean firstUpdate = true;

    public ProgressListener(BillingManager host, String loadingText, String ofText, String bytesText) {
        this.host = host;
        this.loadingText = loadingText;
        this.ofText = ofText;
        this.bytesText = bytesText;
    }
}
