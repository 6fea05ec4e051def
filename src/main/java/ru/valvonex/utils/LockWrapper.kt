/*
 * Runs work under a ReentrantLock with a bounded wait. tryLock first tries without waiting, then
 * waits up to the timeout in milliseconds. sync, syncCall and withLock run their body whether or
 * not the lock was obtained, and release it only if it is held. Tasks queued in
 * mAfterUnlockedTasks run on every unlock call, after the lock is released.
 */
package ru.valvonex.utils

import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class LockWrapper constructor(
    val mLock: ReentrantLock,
    /**
     * In milliseconds.
     */
    private val mLockTimeoutMillis: Long
) {

    /**
     * Drained by unlock on any thread. Tasks added during draining also run, since the loop stops
     * only when the queue is empty.
     */
    val mAfterUnlockedTasks = ConcurrentLinkedQueue<Runnable>()

    constructor(lockTimeoutMillis: Long) : this(ReentrantLock(), lockTimeoutMillis)

    fun sync(runnable: Runnable) {
        val hasLock = tryLock()
        try {
            runnable.run()
        } finally {
            unlock(hasLock)
        }
    }

    fun syncCall(callable: Callable<*>): Any? {
        val hasLock = tryLock()
        return try {
            callable.call()
        } catch (e: Exception) {
            // Any exception is printed and turned into a null result.
            e.printStackTrace()
            null
        } finally {
            unlock(hasLock)
        }
    }

    /**
     * Tries to lock.
     * Returns true if thread gets lock.
     */
    fun tryLock(): Boolean {
        val lockTimeoutMillis = mLockTimeoutMillis
        val lock = mLock
        if (lock.tryLock()) {
            return true
        }
        val startTime = System.currentTimeMillis()
        return try {
            lock.tryLock(lockTimeoutMillis, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            val estimateTime = System.currentTimeMillis() - startTime
            // An interrupt before the timeout has elapsed, such as after 120 ms of a 500 ms wait,
            // is reported through Assert.fail. Either way the result is false.
            if (estimateTime < lockTimeoutMillis) {
                Assert.fail("Thread gets interrupted, but waiting time not yet passed.\nPlease don't interrupt thread, this lead to bugs. Thread: " + Thread.currentThread().name)
            }
            e.printStackTrace()
            false
        }
    }

    /**
     * Unlocks the lock if it was acquired, then runs the pending after-unlock tasks.
     */
    fun unlock(isLocked: Boolean) {
        if (isLocked) {
            mLock.unlock()
        }
        while (true) {
            if (mAfterUnlockedTasks.isEmpty()) {
                break
            }
            val poll = mAfterUnlockedTasks.poll()
            if (poll != null) {
                Assert.safelyRunTask(poll)
            }
        }
    }

    fun <T> withLock(function: () -> T): T {
        val lock = mLock
        var hasLock = lock.tryLock()
        try {
            if (!hasLock) {
                hasLock = lock.tryLock(mLockTimeoutMillis, TimeUnit.MILLISECONDS)
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        return try {
            function.invoke()
        } finally {
            if (hasLock) {
                lock.unlock()
            }
        }
    }
}
