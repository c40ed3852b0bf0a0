package callfilter.app;

import androidx.appcompat.app.AppCompatActivity;

/**
 * PLACEHOLDER from the screening branch, only so that the blocked-call notification
 * (CallFilterHelper) and ScreeningService have their intent target while MainActivity.kt is still
 * excluded. Delete this file when MainActivity.kt is built.
 */
public class MainActivity extends AppCompatActivity {
}
