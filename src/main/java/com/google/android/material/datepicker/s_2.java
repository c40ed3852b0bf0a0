package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import callfilter.app.ContactsHelpActivity;
import callfilter.app.Second4Fragment;
import callfilter.app.Second5Fragment;
import callfilter.app.Second6Fragment;
import callfilter.app.UnsafeSettings;

/**
 * Merged click listener group; the index picks the host screen's action: 4 ContactsHelpActivity,
 * 5 First5Fragment, 6 First6Fragment, 7 FirstFragment, 8 Second4Fragment, 9 Second5Fragment,
 * 10 Second6Fragment, 11 UnsafeSettings.
 */
public final class s_2 implements View.OnClickListener {
    public final int index;
    public final Object host;

    public s_2(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 4:
                // ContactsHelpActivity's button asks for the contacts permission; the screen
                // closes itself once it is granted.
                ActivityCompat.requestPermissions((ContactsHelpActivity) this.host, new String[]{"android.permission.READ_CONTACTS"}, 61);
                return;
            case 5:
                // The template fragments' buttons go to the paired fragment in the same container.
                showNext(new Second5Fragment());
                return;
            case 6:
                showNext(new Second6Fragment());
                return;
            case 7:
                showNext(new Second4Fragment());
                return;
            case 8:
            case 9:
            case 10:
                // button_second goes back to the fragment before it.
                ((Fragment) this.host).getParentFragmentManager().popBackStack();
                return;
            case 11:
                // UnsafeSettings' contacts button opens the contacts permission help.
                UnsafeSettings unsafeSettings = (UnsafeSettings) this.host;
                unsafeSettings.startActivity(new Intent(unsafeSettings, ContactsHelpActivity.class));
                return;
            default:
        }
    }

    private void showNext(Fragment next) {
        Fragment fragment = (Fragment) this.host;
        fragment.getParentFragmentManager().beginTransaction().replace(fragment.getId(), next).addToBackStack(null).commit();
    }
}
