package ru.valvonex.appcore.entity;

import java.util.concurrent.Callable;

/**
 * Callable that blocks until mCheckedLatch opens, then returns the current delta boxed as a Long.
 */
public final class ServerTimeSynchronizer$$Lambda$0 implements Callable {
    private final ServerTimeSynchronizer arg$1;

    public ServerTimeSynchronizer$$Lambda$0(ServerTimeSynchronizer serverTimeSynchronizer) {
        this.arg$1 = serverTimeSynchronizer;
    }

    @Override
    public final Object call() throws InterruptedException {
        ServerTimeSynchronizer serverTimeSynchronizer = this.arg$1;
        // Throws InterruptedException if the waiting thread is interrupted. The returned delta may
        // still be Long.MAX_VALUE.
        serverTimeSynchronizer.mCheckedLatch.await();
        return serverTimeSynchronizer.mServerTimeDelta;
    }
}
