/*
 * Builds the call screen from the activity_call layout, keeps its views in a binding field, and
 * later wires the answer and hangup buttons. onCreate must run first. It checks each required
 * child view, fills binding and sets the content view. onStart then reads that same field to
 * attach click listeners coded 0 and 1. If a required view is absent, onCreate throws instead of
 * showing a partial screen.
 */
package callfilter.app;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.CallClickListener;

import androidx.viewbinding.ViewBindings;

import v8.e_2;

import views.ActivityBackupBinding;

public final class CallActivity extends AppCompatActivity {

    public ActivityBackupBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_call, null, false);
        // missingId is reassigned before each lookup, so on failure it holds the first absent id;
        // for example, if answer exists but callInfo does not, the exception names callInfo.
        int missingId = R.id.answer;
        Button button = ViewBindings.findChildViewById(inflate, missingId);
        if (button != null) {
            missingId = R.id.callInfo;
            TextView textView = ViewBindings.findChildViewById(inflate, missingId);
            if (textView != null) {
                missingId = R.id.hangup;
                Button button2 = ViewBindings.findChildViewById(inflate, missingId);
                if (button2 != null) {
                    this.binding = new ActivityBackupBinding((ConstraintLayout) inflate, button, button2, 15);
                    e_2.e("b.root", (ConstraintLayout) inflate);
                    ActivityBackupBinding callBinding = this.binding;
                    if (callBinding != null) {
                        setContentView((ConstraintLayout) callBinding.root);
                        Uri data = getIntent().getData();
                        if (data != null) {
                            data.getSchemeSpecificPart();
                        }
                        return;
                    }
                    e_2.m("b");
                    throw null;
                }
            }
        }
        // Reached only when one of the three lookups returned null; the message carries the
        // resource name of that id.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reads the binding set in onCreate; the throw paths below are taken only if that field is
        // null.
        ActivityBackupBinding callBinding = this.binding;
        if (callBinding != null) {
            ((Button) callBinding.answer).setOnClickListener(new CallClickListener(0));
            ActivityBackupBinding callBinding2 = this.binding;
            if (callBinding2 != null) {
                ((Button) callBinding2.hangup).setOnClickListener(new CallClickListener(1));
                return;
            }
            e_2.m("b");
            throw null;
        }
        e_2.m("b");
        throw null;
    }
}
