package analytics;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** The job that uploads run in; the measurement worker finishes it (TaskRunnable kind 18). */
public final class UploadJobService extends JobService {

    @Override
    public boolean onStartJob(final JobParameters params) {
        return true;
    }

    @Override
    public boolean onStopJob(final JobParameters params) {
        return false;
    }

    public void finishJob(final JobParameters params) {
        jobFinished(params, false);
    }
}
