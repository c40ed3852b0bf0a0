/*
 * Routes a tap on one of the question screen's two answers to the matching review screen. The
 * phone number is carried over from the question screen's own intent.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import callfilter.app.addReview_negative;
import callfilter.app.addReview_positive;
import callfilter.app.addReview_question;

/** addReview_question's two answers: 0 (button14) the negative review, 1 (button15) the positive one, with the number. */
public final class AddReviewQuestionClickListener implements View.OnClickListener {
    public final addReview_question host;
    public final int index;

    public AddReviewQuestionClickListener(addReview_question host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Index 0 picks the negative screen; any other index, not only 1, picks the positive one.
        Intent intent = new Intent(host, index == 0 ? addReview_negative.class : addReview_positive.class);
        intent.putExtra("phone", host.getIntent().getStringExtra("phone"));
        host.startActivity(intent);
    }
}
