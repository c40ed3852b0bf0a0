/*
 * Holds fifteen views of the subscription manager content, each stored in the field named like its
 * constructor argument; all fields are final, so the binding is fixed once built.
 */
package bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** Binding of SubscriptionManagerActivity's content_sm. */
public final class ContentSmBinding {
    /**
     * Three Buttons, then five ImageViews, then seven TextViews, matching the constructor's
     * parameter order.
     */
    public final Button buttonBuy;
    public final Button buttonCheckLicence;
    public final Button buttonGetId;
    public final ImageView imageView;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView7;
    /**
     * subscriptionDate is the one TextView named for its content; textView18 to textView23 follow
     * in numeric order.
     */
    public final TextView subscriptionDate;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView23;

    /**
     * Arguments are assigned straight to fields without checks, so a null view passed in stays
     * null.
     */
    public ContentSmBinding(Button buttonBuy, Button buttonCheckLicence, Button buttonGetId,
                            ImageView imageView, ImageView imageView3, ImageView imageView4,
                            ImageView imageView5, ImageView imageView7, TextView subscriptionDate,
                            TextView textView18, TextView textView19, TextView textView20,
                            TextView textView21, TextView textView22, TextView textView23) {
        this.buttonBuy = buttonBuy;
        this.buttonCheckLicence = buttonCheckLicence;
        this.buttonGetId = buttonGetId;
        this.imageView = imageView;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView7 = imageView7;
        this.subscriptionDate = subscriptionDate;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
    }
}
