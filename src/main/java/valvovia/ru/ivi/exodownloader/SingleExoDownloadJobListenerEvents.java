/*
 * Delivers SingleExoDownloadJob events for one ExoTask to the job's listener, with classId picking
 * the event: 0 completed, 1 started, 2 pending, 3 progress, and any other value paused. Apart from
 * progress, each branch asserts that the task's key matches the key of the job's current task. The
 * completed, started and paused branches also assert that the job is not done.
 */
package valvovia.ru.ivi.exodownloader;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.valvonex.exodownloader.ExoTask;
import ru.valvonex.exodownloader.SingleExoDownloadJob;
import ru.valvonex.utils.Assert;

public final class SingleExoDownloadJobListenerEvents implements Function0 {
    public final int classId;
    public final SingleExoDownloadJob job;
    public final ExoTask task;

    public SingleExoDownloadJobListenerEvents(SingleExoDownloadJob job, ExoTask task, int classId) {
        this.classId = classId;
        this.job = job;
        this.task = task;
    }

    /**
     * This constructor always sets classId to 2, the pending callback.
     */
    public SingleExoDownloadJobListenerEvents(ExoTask task, SingleExoDownloadJob job) {
        this.classId = 2;
        this.task = task;
        this.job = job;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                SingleExoDownloadJob singleExoDownloadJob = this.job;
                Assert.assertFalse("[isDone] должно равняться False", singleExoDownloadJob.isDone);
                ExoTask exoTask = this.task;
                Assert.assertEquals("[exoTask.getKey()] != [getTask().getKey()]", exoTask.key, singleExoDownloadJob.currentTask.key);
                // On completion the job halts, then tries to start a pending task, and only then
                // tells the listener, so onCompleted runs after the next task may have started.
                singleExoDownloadJob.haltInner();
                singleExoDownloadJob.pendingTaskStarter.tryStart();
                singleExoDownloadJob.listener.onCompleted(exoTask);
                return Unit.INSTANCE;
            case 1:
                SingleExoDownloadJob singleExoDownloadJob2 = this.job;
                Assert.assertFalse("[isDone] должно равняться False", singleExoDownloadJob2.isDone);
                ExoTask exoTask2 = this.task;
                Assert.assertEquals("[exoTask.getKey()] != [getTask().getKey()]", exoTask2.key, singleExoDownloadJob2.currentTask.key);
                singleExoDownloadJob2.listener.onStart(exoTask2);
                return Unit.INSTANCE;
            case 2:
                ExoTask exoTask3 = this.task;
                String str = exoTask3.key;
                SingleExoDownloadJob singleExoDownloadJob3 = this.job;
                // Pending skips the isDone assertion and checks only the key.
                Assert.assertEquals("[exoTask.getKey()] != [getTask().getKey()]", str, singleExoDownloadJob3.currentTask.key);
                singleExoDownloadJob3.listener.onPending(exoTask3);
                return Unit.INSTANCE;
            case 3:
                ExoTask exoTask4 = this.task;
                // Progress calls the listener without any assertion and uses the task held by this
                // object.
                this.job.listener.onProgress(exoTask4);
                return Unit.INSTANCE;
            default:
                SingleExoDownloadJob singleExoDownloadJob4 = this.job;
                Assert.assertFalse("[isDone] должно равняться False", singleExoDownloadJob4.isDone);
                ExoTask exoTask5 = this.task;
                Assert.assertEquals("[exoTask.getKey()] != [getTask().getKey()]", exoTask5.key, singleExoDownloadJob4.currentTask.key);
                // Pause halts the job before onPaused, but unlike completion it starts no pending
                // task.
                singleExoDownloadJob4.haltInner();
                singleExoDownloadJob4.listener.onPaused(exoTask5);
                return Unit.INSTANCE;
        }
    }
}
