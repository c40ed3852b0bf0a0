/*
 * Runs one of six fixed UI reactions for a ListLoader, picked by the branch number given at
 * construction, so one Runnable type can be posted for several outcomes. Each run reads the
 * loader's activity, binding, list key or context when it executes. The error cases write a
 * message into the binding's status text and call saveListState on the activity with the list key
 * and 2. Case 3 refreshes the status view and shows a toast, and every other branch shows the
 * no-internet string.
 */
package app.compat;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import callfilter.app.PblActivity;
import callfilter.app.R;

import app.subscription.ActivityPblBinding;
import listloader.ListLoader;

public final class ActivityTask implements Runnable {
    /**
     * Values 0 to 4 select their own cases, and every other value, negative ones included, falls
     * to the default case.
     */
    public final int branch;
    /**
     * Its fields are read only when run() executes, so changes made to the loader after
     * construction are what the task sees.
     */
    public final ListLoader owner;

    public ActivityTask(ListLoader loader, int n) {
        this.branch = n;
        this.owner = loader;
    }

    @Override
    public final void run() {
        switch (this.branch) {
            case 0: {
                ListLoader loader = this.owner;
                v8.e_2.f("this$0", loader);
                ((PblActivity) loader.activity).saveListState((String) loader.listKey, 2);
                ActivityPblBinding binding = (ActivityPblBinding) loader.binding;
                TextView textView;
                // A null binding, or a binding whose status view is null, means no message is
                // shown, and the case still returns normally.
                if (binding != null) {
                    textView = (TextView) binding.statusText;
                } else {
                    textView = null;
                }
                if (textView != null) {
                    textView.setText("I/O error #1");
                }
                return;
            }
            case 1: {
                ListLoader loader = this.owner;
                v8.e_2.f("this$0", loader);
                ActivityPblBinding binding = (ActivityPblBinding) loader.binding;
                TextView textView;
                if (binding != null) {
                    textView = (TextView) binding.statusText;
                } else {
                    textView = null;
                }
                if (textView != null) {
                    textView.setText("I/O error #2");
                }
                ((PblActivity) loader.activity).saveListState((String) loader.listKey, 2);
                return;
            }
            case 2: {
                ListLoader loader = this.owner;
                v8.e_2.f("this$0", loader);
                ((PblActivity) loader.activity).saveListState((String) loader.listKey, 2);
                ActivityPblBinding binding = (ActivityPblBinding) loader.binding;
                TextView textView;
                if (binding != null) {
                    textView = (TextView) binding.statusText;
                } else {
                    textView = null;
                }
                if (textView != null) {
                    textView.setText("I/O error #1");
                }
                return;
            }
            case 3: {
                ListLoader loader = this.owner;
                v8.e_2.f("this$0", loader);
                PblActivity pblActivity = (PblActivity) loader.activity;
                // The activity serves as the Context for both the string lookup and the toast, and
                // the status view is refreshed before the toast appears.
                pblActivity.updateStatusView();
                Toast.makeText(pblActivity, pblActivity.getString(R.string.sBwSavedToast), Toast.LENGTH_SHORT).show();
                return;
            }
            case 4: {
                ListLoader loader = this.owner;
                v8.e_2.f("this$0", loader);
                ActivityPblBinding binding = (ActivityPblBinding) loader.binding;
                TextView textView;
                if (binding != null) {
                    textView = (TextView) binding.statusText;
                } else {
                    textView = null;
                }
                if (textView != null) {
                    textView.setText("I/O error #2");
                }
                ((PblActivity) loader.activity).saveListState((String) loader.listKey, 2);
                return;
            }
            default: {
                // Branch values outside 0 to 4, such as 5 or -1, land here, and unlike the error
                // cases it leaves the list state untouched.
                ListLoader loader = this.owner;
                v8.e_2.f("this$0", loader);
                ActivityPblBinding binding = (ActivityPblBinding) loader.binding;
                TextView textView;
                if (binding != null) {
                    textView = (TextView) binding.statusText;
                } else {
                    textView = null;
                }
                if (textView != null) {
                    // The text comes from the loader's context rather than its activity.
                    textView.setText(((Context) loader.context).getString(R.string.no_internet));
                }
                return;
            }
        }
    }
}
