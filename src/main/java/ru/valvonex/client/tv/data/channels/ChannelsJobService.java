/*
 * Registers and runs a periodic background job through Android's JobScheduler. The static schedule
 * method registers the job, and the system later calls onStartJob, which moves the work to a
 * worker thread and then reports completion. The three public fields are read by
 * ChannelsJobServiceUserSessionProvider to build request sessions.
 */
package ru.valvonex.client.tv.data.channels;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.WhoAmI;
import ru.valvonex.models.user.User;
import ru.valvonex.utils.ThreadUtils;

public class ChannelsJobService extends JobService {

    /**
     * When this is null, ChannelsJobServiceUserSessionProvider hands out empty session strings.
     */
    public User mUser;

    public WhoAmI mStartedWhoAmI;

    public VersionInfo mStartedVersionInfo;

    public static void schedule(Context context) {
        // Below API 26 the method returns without scheduling anything.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            JobScheduler scheduler = (JobScheduler)context.getSystemService(JOB_SCHEDULER_SERVICE);
            // Job ID 0 is fixed, so calling schedule again replaces the earlier job instead of
            // adding a second one. The period is 4 × 60 × 60 × 1000 = 14,400,000 ms, four hours,
            // and the job only runs on an unmetered network.
            JobInfo jobInfo = new JobInfo.Builder(0, new ComponentName(context, ChannelsJobService.class))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED)
                    .setPeriodic(4 * 60 * 60 * 1000L)
                    .build();
            scheduler.schedule(jobInfo);
        }
    }

    @Override
    public final boolean onStartJob(JobParameters params) {
        // Work leaves the main thread, which is why onStartJob returns true to say the job is
        // still running.
        ThreadUtils.runOnWorker(() -> {
            try {
                params.getJobId();
            } finally {
                // Sitting in finally, this reports completion even if the body throws; false means
                // no retry is requested.
                jobFinished(params, false);
            }
        });
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule the job if it is stopped before it
        // finishes.
        return true;
    }
}
