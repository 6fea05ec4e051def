/*
 * Runnables ordered by creation time in milliseconds, newest first.
 */
package ru.valvonex.tools;

public abstract class ComparableRunnable<T extends ComparableRunnable<T>> implements Runnable, Comparable {

    public final long mCreateTime;

    public ComparableRunnable() {
        mCreateTime = System.currentTimeMillis();
    }

    // newer runnables go first
    @Override
    public final int compareTo(Object another) {
        final long anotherCreateTime = ((ComparableRunnable) another).mCreateTime;
        // For example, created at 2000 against 1000 gives -1, so it sorts first; creations within
        // the same millisecond compare equal.
        return mCreateTime > anotherCreateTime ? -1 : mCreateTime == anotherCreateTime ? 0 : 1;
    }
}
