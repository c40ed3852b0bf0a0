/*
 * Serves the privacy help screen's three buttons by the index fixed at construction. Indices 0 and
 * 1 open the privacy and rules addresses from string resources in a viewer app. Any other index
 * moves on to the default-app help screen that suits the device's API level.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import callfilter.app.HelpDefaultApp10;
import callfilter.app.HelpDefaultApp79;
import callfilter.app.HelpPrivacy;
import callfilter.app.R;

public final class HelpPrivacyClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final HelpPrivacy host;

    public HelpPrivacyClickListener(HelpPrivacy helpPrivacy, int i) {
        this.caseIndex = i;
        this.host = helpPrivacy;
    }

    @Override
    public final void onClick(View view) {
        HelpPrivacy helpPrivacy = this.host;
        switch (this.caseIndex) {
            case 0:
                v8.e_2.f("this$0", helpPrivacy);
                helpPrivacy.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(helpPrivacy.getString(R.string.sHelpPrivacyUrl))));
                return;
            case 1:
                v8.e_2.f("this$0", helpPrivacy);
                helpPrivacy.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(helpPrivacy.getString(R.string.sHelpRulesUrl))));
                return;
            default:
                v8.e_2.f("this$0", helpPrivacy);
                // API levels below 29 get HelpDefaultApp79 and 29 or above get HelpDefaultApp10,
                // so a device on 28 sees the former. The host finishes right after, which keeps
                // Back from returning to it.
                helpPrivacy.startActivity(Build.VERSION.SDK_INT < 29 ? new Intent(helpPrivacy, HelpDefaultApp79.class) : new Intent(helpPrivacy, HelpDefaultApp10.class));
                helpPrivacy.finish();
                return;
        }
    }
}
