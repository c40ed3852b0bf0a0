package callfilter.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.DbUpdateClickListener;

/**
 * Database update settings, opened from the settings screen: how the updates work (help link),
 * and the ways to faster updates: a coin order id, the shop, the subscription.
 */
public final class DbUpdateSetActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_db_update_set);
        // The second argument picks the action in DbUpdateClickListener: 0 help, 1 coin order id,
        // 2 shop, 3 subscription. Keep the two in step.
        findViewById(R.id.dbHelpButton).setOnClickListener(new DbUpdateClickListener(this, 0));
        findViewById(R.id.dbCoinButton).setOnClickListener(new DbUpdateClickListener(this, 1));
        findViewById(R.id.dbShopButton).setOnClickListener(new DbUpdateClickListener(this, 2));
        findViewById(R.id.dbSubscriptionButton).setOnClickListener(new DbUpdateClickListener(this, 3));
    }
}
