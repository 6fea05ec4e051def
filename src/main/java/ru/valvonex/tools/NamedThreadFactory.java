package ru.valvonex.tools;

import android.os.HandlerThread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes threads (and handler threads) named after what they are for, with the priority set by
 * ofPriority.
 */
public class NamedThreadFactory implements ThreadFactory {

    /** A thread this factory made. */
    public static class NamedThread extends Thread {
        public NamedThread(Runnable runnable, String name) {
            super(runnable, name);
        }
    }

    private final String mName;
    private final AtomicInteger mCount = new AtomicInteger();
    private int mPriority = Thread.NORM_PRIORITY;

    public NamedThreadFactory(String name) {
        mName = name;
    }

    public NamedThreadFactory ofPriority(int priority) {
        mPriority = priority;
        return this;
    }

    /** For background work that may wait: the lowest thread priority. */
    public NamedThreadFactory slow() {
        return ofPriority(Thread.MIN_PRIORITY);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        final NamedThread thread = new NamedThread(runnable, mName + " #" + mCount.incrementAndGet());
        thread.setPriority(mPriority);
        return thread;
    }

    /** A handler thread of this name and priority, for the caller to start. */
    public HandlerThread newHandlerThread() {
        final int priority = mPriority;
        final HandlerThread thread = new HandlerThread(mName + " #" + mCount.incrementAndGet(), android.os.Process.THREAD_PRIORITY_DEFAULT) {
            @Override
            protected void onLooperPrepared() {
                setPriority(priority);
            }
        };
        thread.setPriority(mPriority);
        return thread;
    }
}
