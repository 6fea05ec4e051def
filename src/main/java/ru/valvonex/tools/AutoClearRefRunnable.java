/*
 * Wraps a Runnable so that its target can be dropped, either one at a time or all together. Every
 * instance registers with the current static RefManager. A global clean nulls each target and
 * fires each instance's own cleaner, and initialize() does that to the old manager before
 * installing a fresh one. run() executes the target at most once and then unregisters the
 * instance.
 */
package ru.valvonex.tools;

import java.util.concurrent.CopyOnWriteArraySet;

import ru.valvonex.utils.Assert;

/**
 * Runnable container with the function to auto clear
 */

public class AutoClearRefRunnable implements Runnable {
    public interface Cleaner {
        void clean();
    }
    public static class RefManager implements Cleaner {
        public final CopyOnWriteArraySet<AutoClearRefRunnable> mRefs = new CopyOnWriteArraySet<>();

        private RefManager() {
        }

        @Override
        public final void clean() {
            // CopyOnWriteArraySet iterates over a snapshot, so instances that remove themselves
            // during a cleaner callback do not disturb this loop.
            final CopyOnWriteArraySet<AutoClearRefRunnable> refs = mRefs;
            for (AutoClearRefRunnable runnable : refs) {
                runnable.mTarget = null;
                final Cleaner cleaner = runnable.mOnGlobalCleanListener;
                // The listener field is cleared before the call, so each instance's cleaner fires
                // at most once, even if clean runs again.
                runnable.mOnGlobalCleanListener = null;
                if (cleaner != null) {
                    cleaner.clean();
                }
            }
            refs.clear();
        }
    }
    public static RefManager sGlobalCleaner = new RefManager();

    /**
     * Instances created before this call stay registered with the old manager, which is cleaned
     * here, so their targets are already null; only new instances join the returned manager.
     */
    public static Cleaner initialize() {
        if (sGlobalCleaner != null) {
            sGlobalCleaner.clean();
        }
        sGlobalCleaner = new RefManager();
        return sGlobalCleaner;
    }

    public Runnable mTarget;
    public Cleaner mOnGlobalCleanListener;

    public AutoClearRefRunnable(Runnable target, Cleaner onGlobalClean) {
        mTarget = target;
        mOnGlobalCleanListener = onGlobalClean;
        if (sGlobalCleaner != null) {
            sGlobalCleaner.mRefs.add(this);
        }
    }
    public final void clear() {
        mTarget = null;
        mOnGlobalCleanListener = null;
        if (sGlobalCleaner != null) {
            sGlobalCleaner.mRefs.remove(this);
        }
    }

    @Override
    public final void run() {
        Runnable target = mTarget;
        // The target is cleared before running, so a second run(), or a clean racing with it,
        // finds null and does nothing.
        mTarget = null;
        if (target != null) {
            Assert.safelyRunTask(target);
        }
        if (sGlobalCleaner != null) {
            sGlobalCleaner.mRefs.remove(this);
        }
    }
}
