/*
 * Blocks the calling thread until the shared synchronizer's latch is released, then returns that
 * synchronizer's delta as a boxed Long, so the wait can run as a Callable task.
 */
package ru.valvonex.appcore.entity;

import java.util.concurrent.Callable;

public final class ServerTimeDeltaAwaiter implements Callable {
    private final ServerTimeSynchronizer synchronizer;

    public ServerTimeDeltaAwaiter(ServerTimeSynchronizer serverTimeSynchronizer) {
        this.synchronizer = serverTimeSynchronizer;
    }

    @Override
    public final Object call() throws InterruptedException {
        ServerTimeSynchronizer serverTimeSynchronizer = this.synchronizer;
        // An interrupt during the wait throws InterruptedException, and then no delta is read.
        serverTimeSynchronizer.mCheckedLatch.await();
        return serverTimeSynchronizer.mServerTimeDelta;
    }
}
