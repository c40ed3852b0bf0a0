package menus;

import android.content.Context;

import androidx.appcompat.view.SupportMenuInflater;

/** Inflates a menu resource into a popup's menu: AppCompat's SupportMenuInflater. */
public final class MenuXmlInflater extends SupportMenuInflater {
    public MenuXmlInflater(Context context) {
        super(context);
    }
}
