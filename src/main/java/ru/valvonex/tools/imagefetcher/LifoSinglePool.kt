/*
 * Single-thread queue that runs the newest task first. Construction starts a thread that loops
 * forever, taking from the tail. While the paused flag is set, enque puts tasks in a side list.
 */
package ru.valvonex.tools.imagefetcher

import java.util.ArrayList
import java.util.concurrent.LinkedBlockingDeque

open class LifoSinglePool<T>(@JvmField val mWork: (T) -> Unit) {
    @JvmField
    val mQueue = LinkedBlockingDeque<T>()
    @Volatile
    private var sIsPaused = false
    private val mPausedTasks = ArrayList<T>()

    init {
        Thread {
            while (true) {
                // takeLast blocks until a task arrives; enque adds at the tail too, so the newest
                // task runs first.
                val url = mQueue.takeLast()
                mWork(url)
            }
        }.start()
    }



    fun enque(cb: T) {
        when {
            sIsPaused -> synchronized(mPausedTasks) { mPausedTasks.add(cb) }
            else -> {
                mQueue.putLast(cb)
            }
        }
    }

    fun clearTasks() {
        synchronized(mPausedTasks) {
            mPausedTasks.clear()
            mQueue.clear()
        }
    }
}
