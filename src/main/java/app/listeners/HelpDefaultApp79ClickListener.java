/*
 * Handles the two buttons of the default-app help screen, chosen by the index given at
 * construction. Index 0 opens the privacy-policy address from string resources in whatever app
 * takes a VIEW intent. Any other index records agreement in the private "agreement" preferences,
 * returns an OK result to the activity that started the host, and closes it.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import callfilter.app.HelpDefaultApp79;
import callfilter.app.R;

public final class HelpDefaultApp79ClickListener implements android.view.View.OnClickListener {
    public final int caseIndex;
    public final HelpDefaultApp79 host;

    public HelpDefaultApp79ClickListener(HelpDefaultApp79 helpDefaultApp79, int i) {
        this.caseIndex = i;
        this.host = helpDefaultApp79;
    }

    @Override
    public final void onClick(View view) {
        HelpDefaultApp79 helpDefaultApp79 = this.host;
        switch (this.caseIndex) {
            case 0:
                v8.e_2.f("this$0", helpDefaultApp79);
                helpDefaultApp79.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(helpDefaultApp79.getString(R.string.sHelpPrivacyUrl))));
                return;
            default:
                v8.e_2.f("this$0", helpDefaultApp79);
                // If the preferences object or the editor is null, the write is skipped without
                // error, yet the result and finish below still run.
                SharedPreferences sharedPreferences = helpDefaultApp79.getSharedPreferences("agreement", 0);
                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    edit.putBoolean("isAgreed", true);
                }
                if (edit != null) {
                    edit.apply();
                }
                // The caller receives RESULT_OK with a "result" extra of "ok". finish has to
                // follow setResult, because the result is delivered when the activity closes.
                Intent intent = new Intent();
                intent.putExtra("result", "ok");
                helpDefaultApp79.setResult(Activity.RESULT_OK, intent);
                helpDefaultApp79.finish();
                return;
        }
    }
}
