package callfilter.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.HelpUsClickListener;

/**
 * "Help the project" screen, opened from the settings tab: subscribe, shop, rate, share, the
 * publisher's other apps and the subscription info, each through HelpUsClickListener 0..5.
 */
public final class HelpUsActivity extends AppCompatActivity {

    public static int defaultValue;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_us);
        // Indexes 0..5 must match HelpUsClickListener's cases. findViewById returns null for an id
        // absent from activity_help_us, and setOnClickListener then throws.
        findViewById(R.id.buttonHelpUsSubscribe).setOnClickListener(new HelpUsClickListener(this, 0));
        findViewById(R.id.buttonHelpUsShop).setOnClickListener(new HelpUsClickListener(this, 1));
        findViewById(R.id.buttonHelpUsRate).setOnClickListener(new HelpUsClickListener(this, 2));
        findViewById(R.id.buttonHelpUsShare).setOnClickListener(new HelpUsClickListener(this, 3));
        findViewById(R.id.buttonHelpUsOtherApps).setOnClickListener(new HelpUsClickListener(this, 4));
        findViewById(R.id.buttonHelpUsSubscriptionInfo).setOnClickListener(new HelpUsClickListener(this, 5));
    }
}
