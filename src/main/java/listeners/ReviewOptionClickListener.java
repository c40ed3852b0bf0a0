/*
 * Forwards a tap on one of the negative review's options to the host screen, passing the fixed
 * category this listener was built with.
 */
package listeners;

import android.view.View;

import callfilter.app.addReview_negative;

/** addReview_negative's seven options: each passes its index (0..6) as the category. */
public final class ReviewOptionClickListener implements View.OnClickListener {
    public final addReview_negative host;
    public final int category;

    public ReviewOptionClickListener(addReview_negative host, int category) {
        this.host = host;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        host.openFinalReview(category);
    }
}
