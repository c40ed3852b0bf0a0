/*
 * Handles the default-app help screen's buttons: action 0 opens the privacy policy URL from
 * resources, and any other action records the user's agreement and closes the screen with an OK
 * result.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import callfilter.app.HelpDefaultApp10;
import callfilter.app.R;
import kotlin.jvm.internal.Intrinsics;

public final class HelpClickListener implements View.OnClickListener {
    public final int action;
    public final HelpDefaultApp10 activity;

    public HelpClickListener(HelpDefaultApp10 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                HelpDefaultApp10 privacyActivity = activity;
                Intrinsics.checkNotNullParameter(privacyActivity, "this$0");
                privacyActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(privacyActivity.getString(R.string.sHelpPrivacyUrl))));
                return;
            default:
                HelpDefaultApp10 agreeActivity = this.activity;
                Intrinsics.checkNotNullParameter(agreeActivity, "this$0");
                // "isAgreed" lives in the "agreement" preferences, the same group the backup
                // writes to Aa.zbf.
                SharedPreferences sharedPreferences = agreeActivity.getSharedPreferences("agreement", 0);
                SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (editor != null) {
                    editor.putBoolean("isAgreed", true);
                }
                if (editor != null) {
                    // apply writes in the background, so the flag may reach disk after the screen
                    // has closed.
                    editor.apply();
                }
                Intent intent = new Intent();
                intent.putExtra("result", "ok");
                // The caller receives RESULT_OK with the extra "result" set to "ok" once finish
                // closes this screen.
                agreeActivity.setResult(Activity.RESULT_OK, intent);
                agreeActivity.finish();
        }
    }
}
