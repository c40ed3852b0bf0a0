/*
 * Shows a privacy help screen built from activity_help_privacy. onCreate validates five children
 * of the content view and the toolbar, and packs the views into an ActivityBackupBinding nested
 * inside an ActivityCacheBinding. It then sets the root as the content view and installs the
 * toolbar as the action bar. Finally it attaches three HelpPrivacyClickListener instances to
 * privacyLink, rulesLink and nextButton. Lookups are nested and stop at the first one that fails,
 * which ends onCreate with a NullPointerException naming that view. binding must be assigned
 * before contentBinding, which is read from it, and the listener wiring reads contentBinding.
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

import app.listeners.HelpPrivacyClickListener;

import kotlin.jvm.internal.Intrinsics;

import views.ActivityBackupBinding;

import androidx.viewbinding.ViewBindings;

public final class HelpPrivacy extends AppCompatActivity {
    public static final int ZERO = 0;
    /**
     * Outer binding from onCreate; its root becomes the content view and its content field holds
     * the ActivityBackupBinding.
     */
    public ActivityCacheBinding binding;
    /**
     * Taken from binding.content after setContentView; supplies the privacyLink, rulesLink and
     * nextButton views used for the listeners.
     */
    public ActivityBackupBinding contentBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent and not attached, so it is shown only through setContentView
        // below.
        View root = getLayoutInflater().inflate(R.layout.activity_help_privacy, null, false);
        // Starts as content_privacy and becomes the toolbar only if the toolbar lookup fails;
        // either way it is the id reported at the end.
        int missingId = R.id.content_privacy;
        // findChildViewById returns null when the id is not found under root; every lookup here is
        // null-checked before use.
        View content = ViewBindings.findChildViewById(root, R.id.content_privacy);
        // A missing toolbar leaves this block and is reported against the root view
        findViews:
        {
            if (content != null) {
                // Advanced before each of the five lookups, so on the first null result it already
                // holds that view's id. Example: button23, textView2 and textView3 present but
                // textView4 absent reports textView4, and textView5 is never searched.
                int missingChildId = R.id.button23;
                Button button = (Button) ViewBindings.findChildViewById(content, R.id.button23);
                if (button != null) {
                    missingChildId = R.id.textView2;
                    TextView tvTitleRegister = (TextView) ViewBindings.findChildViewById(content, R.id.textView2);
                    if (tvTitleRegister != null) {
                        missingChildId = R.id.textView3;
                        TextView tvMiscallsHelper = (TextView) ViewBindings.findChildViewById(content, R.id.textView3);
                        if (tvMiscallsHelper != null) {
                            missingChildId = R.id.textView4;
                            TextView tvTitleLogFile = (TextView) ViewBindings.findChildViewById(content, R.id.textView4);
                            if (tvTitleLogFile != null) {
                                missingChildId = R.id.textView5;
                                TextView tvDefinitionLogFile = (TextView) ViewBindings.findChildViewById(content, R.id.textView5);
                                if (tvDefinitionLogFile != null) {
                                    // Throws ClassCastException if content_privacy in the layout
                                    // is not a ScrollView.
                                    ScrollView scrollView = (ScrollView) content;
                                    // Reached only after all five children of content_privacy were
                                    // found.
                                    ActivityBackupBinding contentPrivatePage = new ActivityBackupBinding(button, tvMiscallsHelper, tvDefinitionLogFile, 23);
                                    // Searched under root rather than content, so a missing
                                    // toolbar goes through missingId and the root-level message.
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                                    if (toolbar != null) {
                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) root;
                                        // Created only after the toolbar lookup succeeds, with the
                                        // CoordinatorLayout root and the content binding just
                                        // built.
                                        this.binding = new ActivityCacheBinding(coordinatorLayout, 5, contentPrivatePage);
                                        // Throws a NullPointerException mentioning a.root if the
                                        // value is null.
                                        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "a.root");

                                        ActivityCacheBinding activityCacheBinding = this.binding;
                                        if (activityCacheBinding != null) {
                                            // Must come before the findViewById call below, which
                                            // only searches the activity's installed content view.
                                            setContentView((CoordinatorLayout) activityCacheBinding.root);
                                        } else {
                                            // Kotlin's helper throws
                                            // UninitializedPropertyAccessException, so throw null
                                            // is never reached; the other else branches follow the
                                            // same pattern.
                                            Intrinsics.throwUninitializedPropertyAccessException("a");
                                            throw null;
                                        }
                                        ActivityCacheBinding activityCacheBinding1 = this.binding;
                                        if (activityCacheBinding1 != null) {
                                            // The content field is cast back to
                                            // ActivityBackupBinding; a null value throws
                                            // mentioning a.contentPrivacy.
                                            ActivityBackupBinding activityBackupBinding = (ActivityBackupBinding) activityCacheBinding1.content;
                                            Intrinsics.checkNotNullExpressionValue(activityBackupBinding, "a.contentPrivacy");
                                            this.contentBinding = activityBackupBinding;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("a");
                                            throw null;
                                        }
                                        // Uses the activity's findViewById, which works here only
                                        // because setContentView has already run.
                                        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

                                        // The field is re-read before each of the three listener
                                        // assignments; a null value throws
                                        // UninitializedPropertyAccessException with the name b.
                                        ActivityBackupBinding activityBackupBinding1 = HelpPrivacy.this.contentBinding;
                                        if (activityBackupBinding1 != null) {
                                            ((TextView) activityBackupBinding1.privacyLink).setOnClickListener(new HelpPrivacyClickListener(this, 0));
                                            // Listener arguments run 0, 1 and 2 for privacyLink,
                                            // rulesLink and nextButton; those arguments are the
                                            // only difference between the three instances.
                                            ActivityBackupBinding activityBackupBinding2 = HelpPrivacy.this.contentBinding;
                                            if (activityBackupBinding2 != null) {
                                                ((TextView) activityBackupBinding2.rulesLink).setOnClickListener(new HelpPrivacyClickListener(this, 1));
                                                ActivityBackupBinding activityBackupBinding3 = HelpPrivacy.this.contentBinding;
                                                if (activityBackupBinding3 != null) {
                                                    ((Button) activityBackupBinding3.nextButton).setOnClickListener(new HelpPrivacyClickListener(this, 2));
                                                    // Successful exit; any path that continues past here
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
                    }
                }
                // A child of content is missing. getResourceName gives the package:type/entry
                // form, so the message ends in id/textView5, for example, when that view is
                // absent.
                String message = "Missing required view with ID: ".concat(content.getResources().getResourceName(missingChildId));
                throw new NullPointerException(message);
            }
        }
        // Reached when content_privacy itself is missing, or when break findViews comes from the
        // failed toolbar check.
        String message2 = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message2);
    }

}
