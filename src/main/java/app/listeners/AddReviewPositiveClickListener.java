/*
 * Turns a click into a call to the host review activity's openFinalReview, with the number chosen
 * by the index fixed at construction. One listener class can therefore serve several buttons. Host
 * and index are final, so each button needs its own instance.
 */
package app.listeners;

import android.view.View;

import callfilter.app.addReview_positive;

public final class AddReviewPositiveClickListener implements android.view.View.OnClickListener {
    public final int caseIndex;
    public final addReview_positive host;

    public AddReviewPositiveClickListener(addReview_positive reviewActivity, int i) {
        this.caseIndex = i;
        this.host = reviewActivity;
    }

    @Override
    public final void onClick(View view) {
        addReview_positive reviewActivity = this.host;
        // Index 0 passes 6, 1 passes 7, 2 passes 3 and 3 passes 4. Any other index, negative ones
        // included, falls to the default and passes 8.
        switch (this.caseIndex) {
            case 0:
                v8.e_2.f("this$0", reviewActivity);
                reviewActivity.openFinalReview(6);
                return;
            case 1:
                v8.e_2.f("this$0", reviewActivity);
                reviewActivity.openFinalReview(7);
                return;
            case 2:
                v8.e_2.f("this$0", reviewActivity);
                reviewActivity.openFinalReview(3);
                return;
            case 3:
                v8.e_2.f("this$0", reviewActivity);
                reviewActivity.openFinalReview(4);
                return;
            default:
                v8.e_2.f("this$0", reviewActivity);
                reviewActivity.openFinalReview(8);
                return;
        }
    }
}
