/*
 * Shows the coin entry screen by inflating activity_coin, checking that the content_coin block
 * with its buttons, text field and text views exists, and gathering them into contentBinding.
 * After the toolbar becomes the action bar with an up arrow, the text field and status text are
 * filled from the saved "coinOrder" and "isSubscribed" settings. Then a refresh listener and three
 * click listeners coded 0, 1 and 2 are attached. contentBinding is shared by onCreate and
 * loadSavedCoin, so loadSavedCoin depends on onCreate having assigned it first.
 */
package callfilter.app;

import androidx.appcompat.app.ActionBar;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.SixViewBinding;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.RefreshPurchasesListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.ActivityCacheBinding;

import app.listeners.CoinClickListener;

import androidx.viewbinding.ViewBindings;

import v8.e_2;

public final class CoinActivity extends AppCompatActivity {

    /**
     * Root binding whose content field holds the coin content views; assigned once in onCreate.
     */
    public ActivityCacheBinding binding;

    public static final int REQUEST_CODE = 0;

    /**
     * Child-view binding taken from binding.content; every listener and loadSavedCoin reach the
     * views through this field.
     */
    public SixViewBinding contentBinding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_coin, null, false);
        // Two id trackers are used: missingId for children of the root and missingContentId for
        // children of content_coin, so each failure message resolves its name from the view that
        // was searched.
        int missingId = R.id.content_coin;
        View content = ViewBindings.findChildViewById(inflate, missingId);
        if (content != null) {
            int missingContentId = R.id.button45;
            Button button = ViewBindings.findChildViewById(content, missingContentId);
            if (button != null) {
                missingContentId = R.id.button46;
                Button button2 = ViewBindings.findChildViewById(content, missingContentId);
                if (button2 != null) {
                    missingContentId = R.id.editTextTextPersonName;
                    EditText editText = ViewBindings.findChildViewById(content, missingContentId);
                    if (editText != null) {
                        // The content_coin view itself is the swipe-refresh container, so it is
                        // cast rather than looked up.
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) content;
                        missingContentId = R.id.textView29;
                        // textView29 and textView32 must exist for the screen to build, but only
                        // their presence is checked and they are not kept.
                        if (((TextView) ViewBindings.findChildViewById(content, missingContentId)) != null) {
                            missingContentId = R.id.textView32;
                            if (((TextView) ViewBindings.findChildViewById(content, missingContentId)) != null) {
                                missingContentId = R.id.textView33;
                                TextView textView = ViewBindings.findChildViewById(content, missingContentId);
                                if (textView != null) {
                                    missingContentId = R.id.textView34;
                                    TextView textView2 = ViewBindings.findChildViewById(content, missingContentId);
                                    if (textView2 != null) {
                                        SixViewBinding coinBinding = new SixViewBinding(button, button2, editText, swipeRefreshLayout, textView, textView2, 2);
                                        // The toolbar is looked up on the root layout, not inside
                                        // content_coin, and is checked only after every content
                                        // child has passed.
                                        if (((Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar)) != null) {
                                            this.binding = new ActivityCacheBinding((CoordinatorLayout) inflate, 1, coinBinding);
                                            e_2.e("a.root", (CoordinatorLayout) inflate);
                                            setContentView((CoordinatorLayout) this.binding.root);
                                            ActivityCacheBinding activityCacheBinding = this.binding;
                                            SixViewBinding contentCoin = (SixViewBinding) activityCacheBinding.content;
                                            e_2.e("a.contentCoin", contentCoin);
                                            this.contentBinding = contentCoin;
                                            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
                                            View toolbarView = findViewById(R.id.toolbar);
                                            e_2.e("findViewById(R.id.toolbar)", toolbarView);
                                            setSupportActionBar((Toolbar) toolbarView);
                                            // getSupportActionBar returns the toolbar set just
                                            // above; the null checks leave the screen usable
                                            // without the up arrow if no action bar is present.
                                            ActionBar actionBar = getSupportActionBar();
                                            if (actionBar != null) {
                                                actionBar.setDisplayHomeAsUpEnabled(true);
                                            }
                                            ActionBar actionBar2 = getSupportActionBar();
                                            if (actionBar2 != null) {
                                                actionBar2.show();
                                            }
                                            // Runs after contentBinding is assigned, because
                                            // loadSavedCoin writes into its text field and status
                                            // text.
                                            loadSavedCoin();
                                            // Each listener step rereads contentBinding; since it
                                            // was set above, the throw-null branches are reached
                                            // only if the field is null.
                                            SixViewBinding contentCoin3 = this.contentBinding;
                                            if (contentCoin3 != null) {
                                                ((SwipeRefreshLayout) contentCoin3.e).setOnRefreshListener(new RefreshPurchasesListener(10, this));
                                                SixViewBinding contentCoin4 = this.contentBinding;
                                                if (contentCoin4 != null) {
                                                    ((Button) contentCoin4.b).setOnClickListener(new CoinClickListener(this, 0));
                                                    SixViewBinding contentCoin5 = this.contentBinding;
                                                    if (contentCoin5 != null) {
                                                        ((TextView) contentCoin5.g).setOnClickListener(new CoinClickListener(this, 1));
                                                        SixViewBinding contentCoin6 = this.contentBinding;
                                                        if (contentCoin6 != null) {
                                                            ((Button) contentCoin6.c).setOnClickListener(new CoinClickListener(this, 2));
                                                            return;
                                                        }
                                                        e_2.m("b");
                                                        throw null;
                                                    }
                                                    e_2.m("b");
                                                    throw null;
                                                }
                                                e_2.m("b");
                                                throw null;
                                            }
                                            e_2.m("b");
                                            throw null;
                                        }
                                        // Reached when every content child exists but the root has
                                        // no toolbar; missingId is set here so the message names
                                        // the toolbar.
                                        missingId = R.id.toolbar;
                                        String resourceName = inflate.getResources().getResourceName(missingId);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A content child is missing; its name is looked up from content, where the search
            // failed.
            String resourceName = content.getResources().getResourceName(missingContentId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached only when content_coin itself is absent, in which case missingId still holds its
        // id.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        e_2.f("item", item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Restores the saved coin entry into the form. An empty or absent "coinOrder" leaves the form
     * untouched; otherwise the text field gets the saved text and the status line shows one of two
     * messages chosen by "isSubscribed", which defaults to false. For example, coinOrder "ABC"
     * with isSubscribed false fills the field with ABC and shows coin_not_verified; with
     * isSubscribed true it shows coin_id_enteres_and_saved.
     */
    public final void loadSavedCoin() {
        // Mode 0 is Context.MODE_PRIVATE; this is the same "Settings" file that
        // DisableSecurityActivity writes to.
        SharedPreferences sharedPreferences = getSharedPreferences("Settings", 0);
        String string = "";
        if (sharedPreferences != null) {
            string = sharedPreferences.getString("coinOrder", "");
            // Normalizes a null result to empty so the equals check below never runs on null.
            if (string == null) {
                string = "";
            }
        }
        boolean isSubscribed = false;
        if (sharedPreferences != null) {
            isSubscribed = sharedPreferences.getBoolean("isSubscribed", false);
        }
        if (!string.equals("")) {
            SixViewBinding contentCoin = this.contentBinding;
            if (contentCoin != null) {
                ((EditText) contentCoin.d).setText(string);
                // When subscribed, the saved-and-verified message is shown and the method returns
                // early; otherwise control falls through to the not-verified message.
                if (isSubscribed) {
                    SixViewBinding contentCoin2 = this.contentBinding;
                    if (contentCoin2 != null) {
                        ((TextView) contentCoin2.f).setText(getString(R.string.coin_id_enteres_and_saved));
                        return;
                    } else {
                        e_2.m("b");
                        throw null;
                    }
                }
                SixViewBinding contentCoin3 = this.contentBinding;
                if (contentCoin3 != null) {
                    ((TextView) contentCoin3.f).setText(getString(R.string.coin_not_verified));
                    return;
                } else {
                    e_2.m("b");
                    throw null;
                }
            }
            // Reached only when contentBinding is null while a saved coin exists.
            e_2.m("b");
            throw null;
        }
    }
}
