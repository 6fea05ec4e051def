/*
 * Runs a self-rescheduling task that calls the post-delay callback and then posts itself again on
 * the given handler 30000 ms later. Posting mScheduledTask once to the handler starts the cycle,
 * and each run queues the next, so it repeats until the task is removed from the handler.
 */
package ru.valvonex.player.statistics.tns;

import android.os.Handler;

import ru.valvonex.statistics.TnsPostDelay;

public class TnsTimer {

    public final TnsPostDelay mTnsPostDelay;

    public final Handler mTnsHandler;

    public TnsTimer(TnsPostDelay tnsPostDelay, Handler tnsHandler) {
        mTnsPostDelay = tnsPostDelay;
        mTnsHandler = tnsHandler;
    }

    /**
     * Reposting after the callback means the 30000 ms gap is measured from the end of each run, so
     * a slow callback pushes every later run back.
     */
    public final Runnable mScheduledTask = new Runnable() {
        @Override
        public void run() {
            mTnsPostDelay.onPostDelayed();
            // TODO: Вынести значение в статические константы
            mTnsHandler.postDelayed(this, 30000);
        }
    };
}
