/*
 * Runnable that fills the status panel of a BillingManager's binding after a database sync: the
 * status text, the database size text, the warning view textView13 and the last sync line.
 * colorMode 0 colors the warning red; any other value hides it. The last sync line joins the
 * lastSync string with the stored "dbUpdateDate" preference.
 */
package app.callfilter;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import databinding.StatusBinding;

import callfilter.app.R;

import v8.e_2;

public final class LastSyncUpdater implements Runnable {
    public final BillingManager host;
    public final String text;
    public final String dbSizeText;
    public final int colorMode;
    public final SharedPreferences prefs;

    public LastSyncUpdater(BillingManager host, String text, String dbSizeText, int colorMode, SharedPreferences prefs) {
        this.host = host;
        this.text = text;
        this.dbSizeText = dbSizeText;
        this.colorMode = colorMode;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        TextView warning;
        BillingManager host = this.host;
        e_2.f("this$0", host);
        String text = this.text;
        e_2.f("$text", text);
        String textDBsize = this.dbSizeText;
        e_2.f("$textDBsize", textDBsize);
        // Every view is null-checked on its own, so with a null binding all updates are skipped
        // without error.
        StatusBinding binding = (StatusBinding) host.binding;
        TextView status = binding != null ? binding.textStatus : null;
        if (status != null) {
            status.setText(text);
        }
        TextView textView = binding != null ? binding.dbSize : null;
        if (textView != null) {
            textView.setText(textDBsize);
        }
        // -65536 is Color.RED; any non-zero colorMode instead sets visibility 8, which is
        // View.GONE.
        if (colorMode == 0) {
            if (binding != null && (warning = binding.textView13) != null) {
                warning.setTextColor(-65536);
            }
        } else {
            TextView tv = binding != null ? binding.textView13 : null;
            if (tv != null) {
                tv.setVisibility(8);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(((Context) host.context).getString(R.string.lastSync));
        sb.append(' ');
        SharedPreferences sharedPreferences = this.prefs;
        // Prefs that lack the key fall back to the string "0", so the line looks the same as when
        // there are no prefs at all.
        Object string = sharedPreferences != null ? sharedPreferences.getString("dbUpdateDate", "0") : null;
        // Without stored preferences the date is shown as 0
        Object str;
        if (string != null) {
            str = string;
        } else {
            str = 0;
        }
        sb.append(str);
        String prefValue = sb.toString();
        TextView lastUpdate = binding != null ? binding.lastUpdate : null;
        if (lastUpdate != null) {
            lastUpdate.setText(prefValue);
        }
    }
}
