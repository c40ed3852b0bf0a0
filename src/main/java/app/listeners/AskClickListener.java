/*
 * Routes clicks on the ask screen to one action, chosen by the code given at construction: open
 * the negative or positive review screen, block the number straight away, open the black/white
 * list editor with the number, or otherwise go to the main screen. Each action reads the number
 * from the "phone" extra of the activity's intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import callfilter.app.AskActivity;
import callfilter.app.MainActivity;
import callfilter.app.R;
import callfilter.app.addReview_negative;
import callfilter.app.addReview_positive;
import callfilter.app.ui.bwlist.addBWActivity;

import app.db.BlockEntry;
import app.db.CallsCacheHelper;

public final class AskClickListener implements View.OnClickListener {
    public final int action;
    public final AskActivity activity;

    private void onClickAddException() {
        AskActivity it = this.activity;
        it.navigateTo(new MainActivity());
    }

    private void onClickAddNegative() {
        AskActivity it = this.activity;
        it.navigateTo(new addReview_negative());
    }

    private void onClickAddPositive() {
        AskActivity it = this.activity;
        it.navigateTo(new addReview_positive());
    }

    private void onClickAdd() {
        AskActivity askActivity = this.activity;
        // A fresh helper is built on every click, so nothing is shared between clicks.
        CallsCacheHelper helper = new CallsCacheHelper(
                askActivity.getApplicationContext(),
                1);
        String phone = null;
        Intent intent = askActivity.getIntent();
        if (intent != null) {
            phone = intent.getStringExtra("phone");
        }
        // A missing intent or extra becomes an empty string, so the block entry never gets a null
        // number.
        if (phone == null) {
            phone = "";
        }
        helper.addToBlacklist(new BlockEntry(
                2,
                phone,
                "",
                null),
                askActivity.getApplicationContext());
        Toast.makeText(
                askActivity.getApplicationContext(),
                askActivity.getString(R.string.sAskAddedBwToast),
                0)
                .show();
        // The toast uses the application context, so it stays on screen after the ask screen
        // closes here.
        askActivity.finish();
    }

    private void onClickBlock() {
        AskActivity askActivity = this.activity;
        new addBWActivity();
        String stringExtra = askActivity.getIntent().getStringExtra("phone");
        Intent intent = new Intent(askActivity, addBWActivity.class);
        intent.putExtra("phone", stringExtra);
        // The editor gets the number plus type 1, and the user finishes the entry there instead of
        // blocking here.
        intent.putExtra("type", 1);
        askActivity.startActivity(intent);
    }

    public AskClickListener(AskActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        // Codes 0 to 3 pick an action; every other code goes to the main screen.
        switch (action) {
            case 0: onClickAddNegative(); break;
            case 1: onClickAdd(); break;
            case 2: onClickAddPositive(); break;
            case 3: onClickBlock(); break;
            default: onClickAddException(); break;
        }
    }
}
