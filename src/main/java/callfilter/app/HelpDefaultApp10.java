/*
 * Shows a help screen. onCreate inflates activity_help_default_app10 with no parent and checks
 * that each required view exists. It then wraps the views in binding objects, makes the inflated
 * root the content view, installs the toolbar as the action bar and attaches two HelpClickListener
 * instances. The lookups are nested, so each one runs only after the previous one found its view.
 * The first view that is not found ends onCreate with a NullPointerException naming that view's
 * resource. binding is assigned before contentBinding, and the listener setup reads
 * contentBinding, so that order must be kept.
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

import app.listeners.HelpClickListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class HelpDefaultApp10 extends AppCompatActivity {
    public static final int ZERO = 0;
    /**
     * Outer binding built in onCreate from the CoordinatorLayout root and the content binding; its
     * root is what gets passed to setContentView.
     */
    public ActivityCacheBinding binding;
    /**
     * Taken from binding.content once the content view is set; its privacyButton and agreeText
     * views receive the click listeners.
     */
    public ContentCacheBinding contentBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with a null parent and attachToRoot false, so the tree is attached to the
        // window only by setContentView further down.
        View root = getLayoutInflater().inflate(R.layout.activity_help_default_app10, null, false);
        // missingId is the view reported at the very end; it starts as the content view and is
        // switched to the toolbar only when the toolbar lookup fails.
        int missingId = R.id.content_app10;
        // findChildViewById returns null rather than throwing when the id is not found under root,
        // and the nested null checks below rely on that.
        View content = ViewBindings.findChildViewById(root, R.id.content_app10);
        // A missing toolbar leaves this block and is reported against the root view
        findViews:
        {
            if (content != null) {
                // missingChildId is advanced before each lookup, so when a lookup returns null it
                // already holds that view's id. Example: button24 and textView6 found but
                // textView7 absent leaves textView7 in it for the message further down.
                int missingChildId = R.id.button24;
                Button button = (Button) ViewBindings.findChildViewById(content, R.id.button24);
                if (button != null) {
                    missingChildId = R.id.textView6;
                    TextView tvSetDefaultApp10 = (TextView) ViewBindings.findChildViewById(content, R.id.textView6);
                    if (tvSetDefaultApp10 != null) {
                        missingChildId = R.id.textView7;
                        TextView tvSetAnotherApp = (TextView) ViewBindings.findChildViewById(content, R.id.textView7);
                        if (tvSetAnotherApp != null) {
                            // The cast checks the content view's type; a layout whose
                            // content_app10 is not a ScrollView fails here with
                            // ClassCastException.
                            ScrollView scrollView = (ScrollView) content;
                            ContentCacheBinding contentApp = new ContentCacheBinding(button, tvSetAnotherApp);
                            // The toolbar is searched under root rather than content, which is why
                            // a missing toolbar is reported with root's resources after the
                            // labelled block.
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                            if (toolbar != null) {
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                // Constructed only once every required view and the toolbar have
                                // been found.
                                this.binding = new ActivityCacheBinding(coordinatorLayout, 3, contentApp);
                                // Throws a NullPointerException mentioning a.root if the value is
                                // null.
                                Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "a.root");

                                ActivityCacheBinding activityCacheBinding = this.binding;
                                if (activityCacheBinding != null) {
                                    // Must come before the activity-level findViewById call below,
                                    // because that call only searches the installed content view.
                                    setContentView((CoordinatorLayout) activityCacheBinding.root);
                                } else {
                                    // Kotlin's helper always throws
                                    // UninitializedPropertyAccessException, so the throw null
                                    // after it is never reached; each else branch below works the
                                    // same way.
                                    Intrinsics.throwUninitializedPropertyAccessException("a");
                                    throw null;
                                }
                                ActivityCacheBinding activityCacheBinding1 = this.binding;
                                if (activityCacheBinding1 != null) {
                                    // The content field is cast back to ContentCacheBinding, the
                                    // type it was built with above; a null value throws mentioning
                                    // a.contentApp10.
                                    ContentCacheBinding contentCacheBinding = (ContentCacheBinding) activityCacheBinding1.content;
                                    Intrinsics.checkNotNullExpressionValue(contentCacheBinding, "a.contentApp10");
                                    this.contentBinding = contentCacheBinding;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("a");
                                    throw null;
                                }
                                setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

                                ContentCacheBinding contentCacheBinding1 = HelpDefaultApp10.this.contentBinding;
                                if (contentCacheBinding1 != null) {
                                    // The two listeners differ only in their second argument, 0
                                    // for privacyButton and 1 for agreeText.
                                    contentCacheBinding1.privacyButton.setOnClickListener(new HelpClickListener(this, 0));
                                    ContentCacheBinding contentCacheBinding2 = HelpDefaultApp10.this.contentBinding;
                                    if (contentCacheBinding2 != null) {
                                        contentCacheBinding2.agreeText.setOnClickListener(new HelpClickListener(this, 1));
                                        // Normal exit; every path that continues past this point
                                        // ends in an exception.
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
                // Reached when a child of content is missing. getResourceName gives the
                // package:type/entry form, so the message ends in id/textView6, for example, when
                // that view is absent.
                String message = "Missing required view with ID: ".concat(content.getResources().getResourceName(missingChildId));
                throw new NullPointerException(message);
            }
        }
        // Reached when content_app10 itself is missing, or when the toolbar is missing and break
        // findViews skips the child-view message.
        String message2 = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message2);
    }

}
