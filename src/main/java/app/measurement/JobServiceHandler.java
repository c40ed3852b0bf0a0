/*
 * Declares callbacks for starting a job, stopping it with a result code, and handling an intent.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceHandler {

    void onStartJob(JobParameters parameters);

    boolean onStopJob(int result);

    void onHandleIntent(Intent intent);
}
