/*
 * Carries out one of three controls on a SingleExoDownloadJob's current task, chosen by classId: 0
 * halts the job, 1 cancels the task, and 2 or any other value pauses it. Cancel and pause both log
 * through the job's optional logger before acting, and every branch returns Unit.INSTANCE.
 */
package valvovia.ru.ivi.exodownloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.valvonex.exodownloader.ExoDownloadState;
import ru.valvonex.exodownloader.ExoLogger;
import ru.valvonex.exodownloader.ExoTask;
import ru.valvonex.exodownloader.SingleExoDownloadJob;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StorageUtils;

public final class SingleExoDownloadJobControls implements Function0 {
    public final int classId;
    public final SingleExoDownloadJob job;

    public SingleExoDownloadJobControls(SingleExoDownloadJob job, int classId) {
        this.classId = classId;
        this.job = job;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.job.haltInner();
                return Unit.INSTANCE;
            case 1:
                SingleExoDownloadJob singleExoDownloadJob = this.job;
                ExoLogger exoLogger = singleExoDownloadJob.exoLogger;
                if (exoLogger != null) {
                    exoLogger.log("downloadManager cancelDownload " + singleExoDownloadJob.currentTask.key);
                }
                ExoTask exoTask = singleExoDownloadJob.currentTask;
                // getClass() makes a null currentTask throw NullPointerException here, before the
                // state is changed.
                exoTask.getClass();
                exoTask.currentState = ExoDownloadState.CANCELLED;
                // The state is set to CANCELLED before halt, and deletion of the task's directory
                // is requested asynchronously only after halt has been called.
                exoTask.halt();
                StorageUtils.clearAndDeleteDirectoryAsync(exoTask.path);
                return Unit.INSTANCE;
            default:
                SingleExoDownloadJob singleExoDownloadJob2 = this.job;
                ExoLogger exoLogger2 = singleExoDownloadJob2.exoLogger;
                ExoTask exoTask2 = singleExoDownloadJob2.currentTask;
                if (exoLogger2 != null) {
                    exoLogger2.log("downloadManager pauseDownload " + exoTask2.key);
                }
                // Pausing expects the task thread not to be interrupted yet, and this check runs
                // before the state change and halt.
                Assert.assertFalse("[taskThread.isInterrupted] должно равняться False", exoTask2.taskThread.isInterrupted());
                ExoLogger exoLogger3 = exoTask2.exoLogger;
                if (exoLogger3 != null) {
                    exoLogger3.log("exoTask stop");
                }
                // Unlike cancel, pause reports its new state through changeStateAndNotify before
                // halting.
                exoTask2.changeStateAndNotify(ExoDownloadState.PAUSED, null);
                exoTask2.halt();
                return Unit.INSTANCE;
        }
    }
}
