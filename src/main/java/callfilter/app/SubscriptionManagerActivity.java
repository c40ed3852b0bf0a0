package callfilter.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * PLACEHOLDER from the screening branch: the expiry notification's intent target in
 * CallFilterHelper. Delete this file when SubscriptionManagerActivity.kt is built.
 */
public class SubscriptionManagerActivity extends AppCompatActivity {
}
