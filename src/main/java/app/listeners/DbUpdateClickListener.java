/*
 * Dispatches the database update settings buttons by action code: 0 opens the help link from
 * resources in a browser, 1 opens the coin screen, 2 opens the shop page with the stored key as
 * app_id, and any other code opens the subscription info screen.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import callfilter.app.CoinActivity;
import callfilter.app.DbUpdateSetActivity;
import callfilter.app.R;
import callfilter.app.SubscriptionInfoActivity;

public final class DbUpdateClickListener implements View.OnClickListener {
    public final int action;
    public final DbUpdateSetActivity activity;

    @Override
    public final void onClick(View it) {
        DbUpdateSetActivity activity = this.activity;
        Intent intent;

        switch (this.action) {
            case 0:
                intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.db_help_link)));
                activity.startActivity(intent);
                return;

            case 1:
                intent = new Intent(activity.getApplicationContext(), CoinActivity.class);
                activity.startActivity(intent);
                return;

            case 2:
                String storedKey;

                SharedPreferences prefs = activity.getSharedPreferences("Security", 0);

                if (prefs != null) {
                    // The key defaults to an empty string, and a null preferences object also ends
                    // as an empty string below, so appId is never null.
                    storedKey = prefs.getString("key", "");
                } else {
                    storedKey = null;
                }

                String appId;

                if (storedKey != null) {
                    appId = storedKey;
                } else {
                    appId = "";
                }

                // The key is added to the URL as is; with no stored key, app_id is empty.
                Intent shopIntent = new Intent("android.intent.action.VIEW", Uri.parse(("https://shop.example/magazin?app_id=" + appId)));

                // This case starts the activity from the clicked view's context; the other cases
                // use the activity.
                it.getContext().startActivity(shopIntent);
                return;
            default:
                intent = new Intent(activity, SubscriptionInfoActivity.class);
                activity.startActivity(intent);
        }
    }

    public DbUpdateClickListener(DbUpdateSetActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
