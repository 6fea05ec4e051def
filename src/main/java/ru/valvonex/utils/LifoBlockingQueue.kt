/*
 * A last-in, first-out blocking queue: inserts push onto the head of a LinkedList and removals
 * take from the head, so the newest item leaves first. One ReentrantLock guards every access. Its
 * condition is signalled by add and addAll and wakes threads parked in take or in the timed poll.
 * The queue is unbounded, so offer and put never wait.
 */
package ru.valvonex.utils

import java.util.LinkedList
import java.util.concurrent.BlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

class LifoBlockingQueue<T> : BlockingQueue<T> {

    private val lock = ReentrantLock()

    private val condition = lock.newCondition()

    private val list = LinkedList<T>()

    /**
     * Moves at most maxElements items, newest first, and returns how many moved. With 2 items and
     * maxElements 5, the loop stops at i = 2 and returns 2. A zero or negative limit moves nothing
     * and returns 0.
     */
    override fun drainTo(collection: MutableCollection<in T>, maxElements: Int): Int {
        return lock.withLock {
            for (i in 0 until maxElements) {
                if (!list.isEmpty()) {
                    collection.add(list.removeFirst())
                } else {
                    return@withLock i
                }
            }
            return@withLock maxElements.coerceAtLeast(0)
        }
    }

    override fun offer(item: T, timeout: Long, unit: TimeUnit?): Boolean {
        add(item)
        return true
    }

    override fun poll(timeout: Long, unit: TimeUnit?): T? {
        lock.withLock {
            // Waits only when the list is empty. If await returns before the timeout, the head is
            // removed; a timeout gives null.
            return if (list.isEmpty()) { if (condition.await(timeout, unit)) list.removeFirst() else null } else list.removeFirst()
        }
    }

    override fun remove(): T = lock.withLock { list.removeFirst() }

    override fun offer(item: T): Boolean {
        add(item)
        return true
    }

    override fun remove(element: T): Boolean = lock.withLock { list.remove(element) }

    override fun drainTo(collection: MutableCollection<in T>): Int = lock.withLock {
        collection.addAll(list)
        val size = list.size
        list.clear()
        size
    }

    override fun poll(): T? = lock.withLock {
        if (list.isEmpty()) null else list.removeFirst()
    }

    override fun add(element: T): Boolean {
        lock.withLock {
            // Pushing to the head gives the LIFO order, and signalAll wakes all waiting consumers.
            list.addFirst(element)
            condition.signalAll()
            true
        }
        return true
    }

    override fun addAll(elements: Collection<T>): Boolean {
        lock.withLock {
            // Each item goes to the head in turn, so for input a, b, c the next removal returns c.
            for (item: T in elements) {
                list.addFirst(item)
            }
            condition.signalAll()
            true
        }
        return true
    }

    override fun clear() {
        lock.withLock {
            list.clear()
        }
    }

    override fun contains(element: T): Boolean = lock.withLock { list.contains(element) }

    override fun containsAll(elements: Collection<T>): Boolean = lock.withLock { list.containsAll(elements) }

    override fun element(): T? = lock.withLock { list.firstOrNull() }

    override fun isEmpty(): Boolean = lock.withLock { list.isEmpty() }

    override fun iterator(): MutableIterator<T> {
        lock.withLock {
            return list.iterator()

        }
    }

    override fun peek(): T? = lock.withLock { list.firstOrNull() }

    override fun put(item: T) {
        add(item)
    }

    override fun remainingCapacity(): Int = Int.MAX_VALUE

    override fun removeAll(elements: Collection<T>): Boolean = lock.withLock { list.removeAll(elements.toSet()) }

    override fun retainAll(elements: Collection<T>): Boolean = lock.withLock { list.retainAll(elements.toSet()) }


    override val size: Int
        get() = lock.withLock { list.size }

    /**
     * After a signal, the call repeats itself to check the list again. The lock is reentrant, so
     * the nested withLock takes it again.
     */
    override fun take(): T = lock.withLock { if (list.isEmpty()) { condition.await(); take() } else list.removeFirst() }
}
