package com.google.android.material.datepicker;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.switchmaterial.SwitchMaterial;

import bindings.ActivityBackupBinding;
import callfilter.app.addReview_final;
import callfilter.app.services.SendReviewService;

/** Merged click listeners; each index is one host screen's button. */
public final class s_2 implements View.OnClickListener {
    public final int index;
    public final Object host;

    public s_2(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 12: {
                // addReview_final's Send: the review goes out as a job (SendReviewService), with
                // the extras its continuation reads.
                addReview_final activity = (addReview_final) host;
                ActivityBackupBinding content = activity.contentBinding;
                Intent intent = activity.getIntent();
                PersistableBundle extras = new PersistableBundle();
                extras.putString("phone", intent.getStringExtra("phone"));
                extras.putString("type", intent.getStringExtra("type"));
                extras.putString("category", intent.getStringExtra("category"));
                extras.putString("who", ((SwitchMaterial) content.third).isChecked() ? "1" : "0");
                extras.putString("text", ((EditText) content.second).getText().toString());
                JobScheduler jobScheduler = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // The fixed job id makes a new review replace one still pending.
                int jobId = 1767;
                JobInfo job = new JobInfo.Builder(jobId, new ComponentName(activity.getPackageName(), SendReviewService.class.getName()))
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setExtras(extras)
                        .build();
                jobScheduler.schedule(job);
                activity.finish();
                return;
            }
            default:
                return;
        }
    }
}
