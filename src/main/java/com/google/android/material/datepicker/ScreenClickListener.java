package com.google.android.material.datepicker;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.EditText;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import bindings.ActivityBackupBinding;
import callfilter.app.ContactsHelpActivity;
import callfilter.app.Second4Fragment;
import callfilter.app.Second5Fragment;
import callfilter.app.Second6Fragment;
import callfilter.app.UnsafeSettings;
import callfilter.app.addReview_final;
import callfilter.app.services.SendReviewService;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Merged click listener group; the index picks the host screen's action: 4 ContactsHelpActivity,
 * 5 First5Fragment, 6 First6Fragment, 7 FirstFragment, 8 Second4Fragment, 9 Second5Fragment,
 * 10 Second6Fragment, 11 UnsafeSettings, 12 addReview_final.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int index;
    public final Object host;

    public ScreenClickListener(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Only 4..12 act; any other index falls to default and the click does nothing.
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
            case 12: {
                // addReview_final's Send: the review goes out as a job (SendReviewService), with
                // the extras its continuation reads.
                addReview_final activity = (addReview_final) host;
                ActivityBackupBinding content = activity.contentBinding;
                Intent intent = activity.getIntent();
                PersistableBundle extras = new PersistableBundle();
                // getStringExtra gives null for an absent extra, and the null is stored as it is.
                extras.putString("phone", intent.getStringExtra("phone"));
                extras.putString("type", intent.getStringExtra("type"));
                extras.putString("category", intent.getStringExtra("category"));
                // The job receives the switch state as the string "1" or "0", not as a boolean.
                extras.putString("who", ((SwitchMaterial) content.third).isChecked() ? "1" : "0");
                extras.putString("text", ((EditText) content.second).getText().toString());
                JobScheduler jobScheduler = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // The fixed job id makes a new review replace one still pending.
                int jobId = 1767;
                // NETWORK_TYPE_ANY holds the job until some network is available, so a review sent
                // offline waits.
                JobInfo job = new JobInfo.Builder(jobId, new ComponentName(activity.getPackageName(), SendReviewService.class.getName()))
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setExtras(extras)
                        .build();
                jobScheduler.schedule(job);
                // The screen closes right after scheduling; everything the job needs travels in
                // the extras.
                activity.finish();
                return;
            }
            default:
        }
    }

    private void showNext(Fragment next) {
        Fragment fragment = (Fragment) this.host;
        // getId() is the host's container id, which requires the host to have been added to a
        // container. addToBackStack is what lets cases 8..10 pop back to it.
        fragment.getParentFragmentManager().beginTransaction().replace(fragment.getId(), next).addToBackStack(null).commit();
    }
}
