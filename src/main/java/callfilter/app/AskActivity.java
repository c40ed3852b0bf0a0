package callfilter.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * PLACEHOLDER from the screening branch: an intent target of ScreeningService's question
 * notification. Delete this file when AskActivity.kt is built.
 */
public class AskActivity extends AppCompatActivity {
}
