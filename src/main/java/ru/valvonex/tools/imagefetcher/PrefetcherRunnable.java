/*
 * Runs the prefetcher's work. Kind 0 is the endless loop the Prefetcher constructor starts: it
 * takes urls from the queue's tail, newest first, and prefetches them. Any other kind, as
 * setIsPaused starts on unpausing, moves paused urls back into the queue once.
 */
package ru.valvonex.tools.imagefetcher;

import java.util.concurrent.TimeUnit;

final class PrefetcherRunnable implements Runnable {

    @SuppressWarnings("FieldCanBeLocal")
    private final int kind;
    private final Prefetcher prefetcher;

    public PrefetcherRunnable(Prefetcher prefetcher, int kind) {
        this.kind = kind;
        this.prefetcher = prefetcher;
    }

    @Override
    public void run() {
        //noinspection InfiniteLoopStatement
        switch (kind) {
            case 0:
                while (true) {
                    try {

                        // Blocks until a url arrives, for up to 1000 days.
                        final String url = prefetcher.mCallbacks.pollLast(1000, TimeUnit.DAYS);

                        if (prefetcher.mCancelledTasks.contains(url)) {
                            continue;
                        }
                        if (prefetcher.mIsPaused) {
                            // While paused, enque parks the url in mPausedTasks until
                            // resumePausedTasks runs.
                            prefetcher.enque(url);
                        } else {
                            prefetcher.doPrefetch(url);
                            prefetcher.resumePausedTasks();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            default:
                // Only kinds other than 0 reach here, since case 0 never leaves its loop.
                if (!prefetcher.mIsPaused) {
                    prefetcher.resumePausedTasks();
                }
                break;
        }
    }

}
