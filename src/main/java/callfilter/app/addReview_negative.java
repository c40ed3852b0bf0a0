package callfilter.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * PLACEHOLDER from the screening branch: an intent target of ScreeningService's question
 * notification. Delete this file when addReview_negative.kt is built.
 */
public class addReview_negative extends AppCompatActivity {
}
