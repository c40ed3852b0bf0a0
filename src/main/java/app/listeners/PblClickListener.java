/*
 * Handles the Pbl screen's buttons by index. Index 0 opens a forum thread address from string
 * resources, and 1 opens a web catalog page for the country code held in resources. Index 2 loads
 * the list named in the input field, and any other index clears that field and loads with an empty
 * name. Index 2 and the default read the host's binding b, which must be set before a click
 * arrives.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import app.subscription.ActivityPblBinding;

import callfilter.app.PblActivity;
import callfilter.app.R;

import java.util.Locale;

public final class PblClickListener implements android.view.View.OnClickListener {
    public final int caseIndex;
    public final PblActivity host;

    public PblClickListener(PblActivity pblActivity, int i) {
        this.caseIndex = i;
        this.host = pblActivity;
    }

    @Override
    public final void onClick(View view) {
        PblActivity pblActivity = this.host;
        switch (this.caseIndex) {
            case 0:
                v8.e_2.f("this$0", pblActivity);
                pblActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(pblActivity.getString(R.string.https_forum_callfilter_app_threads_3))));
                return;
            case 1:
                v8.e_2.f("this$0", pblActivity);
                String string = pblActivity.getString(R.string.defaultCountryIso);
                v8.e_2.e("getString(R.string.defaultCountryIso)", string);
                // Lowercasing with Locale.ROOT gives the same path on every device language. For
                // example, a resource value of "US" becomes "us" and is appended to the catalog
                // address.
                String lowerCase = string.toLowerCase(Locale.ROOT);
                v8.e_2.e("this as java.lang.String).toLowerCase(Locale.ROOT)", lowerCase);
                pblActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://api.numberguard.example/catalog/".concat(lowerCase))));
                return;
            case 2:
                v8.e_2.f("this$0", pblActivity);
                ActivityPblBinding activityPblBinding = pblActivity.b;
                if (activityPblBinding != null) {
                    // The typed name is lowercased the same way, so input of "Spam" and of "spam"
                    // both reach startListLoad as "spam".
                    String lowerCase2 = ((EditText) activityPblBinding.listNameInput).getText().toString().toLowerCase(Locale.ROOT);
                    v8.e_2.e("this as java.lang.String).toLowerCase(Locale.ROOT)", lowerCase2);
                    pblActivity.startListLoad(lowerCase2);
                    return;
                }
                // If the binding is still null, the click ends in an exception and nothing is
                // loaded.
                v8.e_2.m("b");
                throw null;
            default:
                v8.e_2.f("this$0", pblActivity);
                ActivityPblBinding activityPblBinding2 = pblActivity.b;
                if (activityPblBinding2 != null) {
                    ((EditText) activityPblBinding2.listNameInput).setText("");
                    // The field is cleared first, so the input shown matches the empty name passed
                    // to startListLoad.
                    pblActivity.startListLoad("");
                    return;
                }
                v8.e_2.m("b");
                throw null;
        }
    }
}
