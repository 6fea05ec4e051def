/*
 * Carries out the delayed fifth retry in two steps selected by taskId. Step 0 runs on the main
 * thread and only queues a step-1 copy on the session controller, so the retry itself runs in the
 * controller's queue like other error work. Step 1 pauses the stopwatch. Unless the controller is
 * destroyed, it then logs the exceeded-attempts event and restarts the content from the current
 * second, using the current attempt count.
 */
package ru.valvonex.player.session;

import ru.valvonex.logging.L;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.utils.Analytics;

public final class RetryTaskRunnable implements Runnable {
    public final SessionErrorListener owner;
    public final PlayerError error;
    /**
     * A value of 0 re-queues the task; any other value performs the retry.
     */
    public final int taskId;

    public RetryTaskRunnable(SessionErrorListener owner, PlayerError error, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (taskId) {
            case 0: {
                SessionErrorListener owner = this.owner;
                RetryTaskRunnable retryTask = new RetryTaskRunnable(owner, error, 1);
                owner.controller.enque(retryTask);
                return;
            }
            default: {
                owner.controller.mStopWatch.pause();
                L.l3("pause stopwatch", owner.controller.mStopWatch);
                SessionErrorListener owner2 = this.owner;
                PlayerError error = this.error;
                // A session destroyed while the retry was pending gets no analytics and no
                // restart, though its stopwatch is still paused.
                if (!owner2.controller.isDestroyed()) {
                    Analytics.customEvent("player_exceed_attempts", "content", owner2.controller.mVideo.id, "position", owner2.controller.mCurrentPlayingSec, "sessionStage", owner2.controller.mSessionStage, "videoUrl", owner2.controller.mVideoUrl, "error", error);
                    owner2.controller.saveContentStoppedPositionMillis(owner2.controller.mCurrentPlayingSec * 1000);
                    owner2.controller.playContentInnerNotNotify(owner2.controller.mMediaFile, owner2.controller.mVideoUrl, owner2.controller.mCurrentPlayingSec, owner2.controller.mPlayAttemptCount, false);
                    return;
                }
                return;
            }
        }
    }
}
