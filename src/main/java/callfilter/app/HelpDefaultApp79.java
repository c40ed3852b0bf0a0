/*
 * Shows another help screen from activity_help_default_app79. onCreate finds and validates a
 * button, two text views and the toolbar, builds the two binding objects and installs the root as
 * the content view. It then makes the toolbar the action bar and attaches two
 * HelpDefaultApp79ClickListener instances. Lookups run in order and stop at the first one that
 * fails. That failure ends onCreate with a NullPointerException whose message carries the full
 * resource name of the missing view. contentBinding is derived from binding, so binding has to be
 * assigned first.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import binding.ActivityCacheBinding;
import binding.ContentCacheBinding;

import app.listeners.HelpDefaultApp79ClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class HelpDefaultApp79 extends AppCompatActivity {
    public static final int ZERO = 0;
    /**
     * Built in onCreate from the CoordinatorLayout root and the content binding; setContentView
     * shows its root.
     */
    public ActivityCacheBinding binding;
    /**
     * Filled from binding.content after setContentView; the listener setup reads its privacyButton
     * and agreeText.
     */
    public ContentCacheBinding contentBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated detached from any parent; nothing is shown until the setContentView call below.
        View root = getLayoutInflater().inflate(R.layout.activity_help_default_app79, null, false);
        // Holds the id reported when the failure is outside content: content_79 at first, the
        // toolbar if that lookup fails.
        int missingId = R.id.content_79;
        // Returns null instead of throwing when the id is not under root; the null checks below
        // turn that into a named error.
        View content = ViewBindings.findChildViewById(root, R.id.content_79);
        // A missing toolbar leaves this block and is reported against the root view
        findViews:
        {
            if (content != null) {
                // Updated before each of the three child lookups, so on a null result it names
                // exactly the view just tried; with button25 present and textView8 absent,
                // textView8 is reported.
                int missingChildId = R.id.button25;
                Button button = (Button) ViewBindings.findChildViewById(content, R.id.button25);
                if (button != null) {
                    missingChildId = R.id.textView8;
                    TextView tvSystemSettings = (TextView) ViewBindings.findChildViewById(content, R.id.textView8);
                    if (tvSystemSettings != null) {
                        missingChildId = R.id.textView9;
                        TextView tvSystemSettingsHelper = (TextView) ViewBindings.findChildViewById(content, R.id.textView9);
                        if (tvSystemSettingsHelper != null) {
                            // Throws ClassCastException if content_79 in the layout is not a
                            // ScrollView.
                            ScrollView scrollView = (ScrollView) content;
                            ContentCacheBinding contentApp = new ContentCacheBinding(button, tvSystemSettingsHelper);
                            // Looked up under root rather than content, so its absence is reported
                            // through missingId and root's resources.
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                            if (toolbar != null) {
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                // Only built once all three children and the toolbar are present.
                                this.binding = new ActivityCacheBinding(coordinatorLayout, 4, contentApp);
                                // Throws a NullPointerException mentioning a.root when the value
                                // is null.
                                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "a.root");

                                ActivityCacheBinding activityCacheBinding = this.binding;
                                if (activityCacheBinding != null) {
                                    // Has to run before findViewById below, which searches only
                                    // the activity's content view.
                                    setContentView((CoordinatorLayout) activityCacheBinding.root);
                                } else {
                                    // The Kotlin helper throws
                                    // UninitializedPropertyAccessException, so the throw null
                                    // after it does not run; the same holds in the other else
                                    // branches.
                                    Intrinsics.throwUninitializedPropertyAccessException("a");
                                    throw null;
                                }
                                ActivityCacheBinding activityCacheBinding1 = this.binding;
                                if (activityCacheBinding1 != null) {
                                    // Casts the generic content field back to the
                                    // ContentCacheBinding built above; a null value throws
                                    // mentioning a.content79.
                                    ContentCacheBinding contentCacheBinding = (ContentCacheBinding) activityCacheBinding1.content;
                                    Intrinsics.checkNotNullExpressionValue(contentCacheBinding, "a.content79");
                                    this.contentBinding = contentCacheBinding;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("a");
                                    throw null;
                                }
                                setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

                                ContentCacheBinding contentCacheBinding1 = HelpDefaultApp79.this.contentBinding;
                                if (contentCacheBinding1 != null) {
                                    // The two listener instances differ only in their second
                                    // argument, 0 here and 1 for agreeText.
                                    contentCacheBinding1.privacyButton.setOnClickListener(new HelpDefaultApp79ClickListener(this, 0));
                                    ContentCacheBinding contentCacheBinding2 = HelpDefaultApp79.this.contentBinding;
                                    if (contentCacheBinding2 != null) {
                                        contentCacheBinding2.agreeText.setOnClickListener(new HelpDefaultApp79ClickListener(this, 1));
                                        // Successful end of onCreate; code after this point only
                                        // throws.
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("b");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("b");
                                    throw null;
                                }
                            }
                            missingId = R.id.toolbar;
                            break findViews;
                        }
                    }
                }
                // A child of content is missing; the message uses content's resources, e.g. ending
                // in id/textView9 when that view is absent.
                String message = "Missing required view with ID: ".concat(content.getResources().getResourceName(missingChildId));
                throw new NullPointerException(message);
            }
        }
        // Either content_79 or the toolbar is missing; break findViews from the toolbar check
        // lands here with missingId set to the toolbar.
        String message2 = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message2);
    }

}
