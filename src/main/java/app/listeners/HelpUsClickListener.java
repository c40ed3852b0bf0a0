/*
 * Dispatches the support screen's buttons by the index fixed at construction. Index 0 opens the
 * subscription manager, 1 opens a shop web page tagged with a stored app id, 2 opens this app's
 * store listing, 3 shares that listing link as plain text, and 4 searches the store for the
 * publisher. Any other index opens the subscription info screen. Cases 2 and 4 try the store's
 * market scheme first and fall back to a web address when no app handles it.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import callfilter.app.HelpUsActivity;
import callfilter.app.SubscriptionInfoActivity;
import callfilter.app.SubscriptionManagerActivity;

public final class HelpUsClickListener implements android.view.View.OnClickListener {
    public final int caseIndex;
    public final HelpUsActivity host;

    public HelpUsClickListener(HelpUsActivity helpUsActivity, int i) {
        this.caseIndex = i;
        this.host = helpUsActivity;
    }

    @Override
    public final void onClick(View view) {
        String key;
        Intent intent;
        HelpUsActivity helpUsActivity = this.host;
        switch (this.caseIndex) {
            case 0:
                v8.e_2.f("this$0", helpUsActivity);
                helpUsActivity.startActivity(new Intent(helpUsActivity, SubscriptionManagerActivity.class));
                return;
            case 1:
                v8.e_2.f("this$0", helpUsActivity);
                // The app id is read from the "key" entry of the private "Security" preferences. A
                // missing file or entry leaves the parameter empty, so the page still opens rather
                // than failing.
                SharedPreferences sharedPreferences = helpUsActivity.getSharedPreferences("Security", 0);
                String appId = "";
                if (sharedPreferences == null || (key = sharedPreferences.getString("key", appId)) == null) {
                    key = appId;
                }
                if (key != null) {
                    appId = key;
                }
                view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://xn----dtbasdpdticpxx8i.xn--p1ai/magazin?app_id=" + appId)));
                return;
            case 2:
                v8.e_2.f("this$0", helpUsActivity);
                Uri parse = Uri.parse("market://details?id=callfilter.app");
                v8.e_2.e("parse(\"market://details?id=callfilter.app\")", parse);
                Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                // NO_HISTORY drops the store page from the back stack once the user leaves it.
                // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a new task each time.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    helpUsActivity.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException e) {
                    helpUsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=callfilter.app")));
                    return;
                }
            case 3:
                v8.e_2.f("this$0", helpUsActivity);
                // SEND with type text/plain lets any app that accepts shared text receive the
                // link. The intent is started directly, without a chooser wrapped around it.
                intent = new Intent().setAction("android.intent.action.SEND").putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=callfilter.app").setType("text/plain");
                helpUsActivity.startActivity(intent);
                return;
            case 4:
                v8.e_2.f("this$0", helpUsActivity);
                try {
                    helpUsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:Callfilter.app")));
                    return;
                } catch (ActivityNotFoundException e2) {
                    helpUsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/search?q=pub:Callfilter.app")));
                    return;
                }
            default:
                v8.e_2.f("this$0", helpUsActivity);
                helpUsActivity.startActivity(new Intent(helpUsActivity, SubscriptionInfoActivity.class));
                return;
        }
    }
}
