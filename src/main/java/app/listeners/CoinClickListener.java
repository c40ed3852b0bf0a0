/*
 * Handles the coin screen's buttons: action 0 opens a store search for the publisher, action 1
 * opens an email to support, and any other action checks the typed order ID. A well-formed ID is
 * saved as an active "coin" subscription in the "Settings" preferences and passed to the
 * subscription task. Results show in a text field of the screen's binding and in a toast.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SixViewBinding;

import app.subscription.CallFilterHelper;
import callfilter.app.CoinActivity;
import callfilter.app.R;
import kotlin.jvm.internal.Intrinsics;

public final class CoinClickListener implements View.OnClickListener {
    public final int action;
    public final CoinActivity activity;

    public CoinClickListener(CoinActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CoinActivity storeActivity = this.activity;
                Intrinsics.checkNotNullParameter(storeActivity, "this$0");
                try {
                    // The market URI opens the store app's search for the publisher.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=pub:AcmeStudio"));
                    storeActivity.startActivity(intent);
                    break;
                } catch (ActivityNotFoundException e) {
                    storeActivity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/search?q=pub:AcmeStudio")));
                    break;
                }
            case 1:
                CoinActivity mailActivity = this.activity;
                Intrinsics.checkNotNullParameter(mailActivity, "this$0");
                // SENDTO with a mailto URI limits the chooser to email apps; the body is empty and
                // the chooser has no title.
                Intent mailIntent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:support@acme.example"));
                mailIntent.putExtra("android.intent.extra.SUBJECT", "[Android] Coin activation issue");
                mailIntent.putExtra("android.intent.extra.TEXT", "");
                mailActivity.startActivity(Intent.createChooser(mailIntent, ""));
                break;
            default:
                CoinActivity orderActivity = this.activity;
                int orderCode = CoinActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(orderActivity, "this$0");
                // A null binding ends in throwUninitializedPropertyAccessException, which raises
                // Kotlin's UninitializedPropertyAccessException for property "b".
                SixViewBinding binding = orderActivity.contentBinding;
                if (binding != null) {
                    String s = ((EditText) binding.d).getText().toString();
                    // Over 22 characters keeps every substring below within range. For
                    // "GPA.1234-5678-9012-34567" (24 characters), indices 0 to 3 give "GPA." and
                    // indices 8, 13 and 18 each give "-", so it passes.
                    if (s.length() > 22) {
                        String prefix = s.substring(0, 4);
                        Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String…ing(startIndex, endIndex)");
                        String firstSeparator = s.substring(8, 9);
                        Intrinsics.checkNotNullExpressionValue(firstSeparator, "this as java.lang.String…ing(startIndex, endIndex)");
                        String secondSeparator = s.substring(13, 14);
                        Intrinsics.checkNotNullExpressionValue(secondSeparator, "this as java.lang.String…ing(startIndex, endIndex)");
                        String thirdSeparator = s.substring(18, 19);
                        Intrinsics.checkNotNullExpressionValue(thirdSeparator, "this as java.lang.String…ing(startIndex, endIndex)");
                        // The non-short-circuit & evaluates all four comparisons; the ID passes
                        // only when all three separators are "-" and the prefix matches.
                        if (prefix.equals("GPA.") & firstSeparator.equals(secondSeparator) & secondSeparator.equals(thirdSeparator) & thirdSeparator.equals("-")) {
                            Context applicationContext = orderActivity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                            CallFilterHelper callFilterHelper = new CallFilterHelper(applicationContext, 10);
                            // Mode 0 is private. The order ID is saved under both "coinOrder" and
                            // "order", beside isSubscribed true and token "coin"; apply writes in
                            // the background.
                            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("Settings", 0);
                            SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                            if (editor != null) {
                                editor.putBoolean("isSubscribed", true);
                            }
                            if (editor != null) {
                                editor.putString("token", "coin");
                            }
                            if (editor != null) {
                                editor.putString("coinOrder", s);
                            }
                            if (editor != null) {
                                editor.putString("order", s);
                            }
                            if (editor != null) {
                                editor.apply();
                            }
                            // The task gets the same token kind and ID that were just saved.
                            CallFilterHelper.launchSubscriptionTask(callFilterHelper, "coin", s);
                            SixViewBinding savedBinding = orderActivity.contentBinding;
                            if (savedBinding != null) {
                                ((TextView) savedBinding.f).setText(orderActivity.getString(R.string.coin_id_enteres_and_saved));
                                Toast.makeText(orderActivity.getApplicationContext(), orderActivity.getString(R.string.coin_id_enteres_and_saved), 0).show();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("b");
                            throw null;
                        }
                        // Input over 22 characters that fails the pattern returns here with no
                        // message; the invalid message below is shown only for input of 22
                        // characters or fewer.
                        return;
                    }
                    SixViewBinding invalidBinding = orderActivity.contentBinding;
                    if (invalidBinding != null) {
                        ((TextView) invalidBinding.f).setText(orderActivity.getString(R.string.coin_order_id_is_not_valid));
                        Toast.makeText(orderActivity.getApplicationContext(), orderActivity.getString(R.string.coin_order_id_is_not_valid), 0).show();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("b");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("b");
                throw null;
        }
    }
}
