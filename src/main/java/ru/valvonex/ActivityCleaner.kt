package ru.valvonex

import ru.valvonex.tools.AutoClearRefRunnable
import ru.valvonex.utils.Assert

class ActivityCleaner {
    var refCleaner = AutoClearRefRunnable.initialize()
    val destroyListeners = ArrayList<() -> Unit>()

    /**
     * Locks this instance while adding. The same listener added twice is kept twice.
     */
    operator fun invoke(listener: () -> Unit) {
        synchronized(this) {
            destroyListeners.add(listener)
        }
    }

    /**
     * Runs each destroy listener once (a failing one is reported and the others still run), then
     * releases the references kept for the activity; a second call finds nothing left to do.
     */
    fun onDestroy() {
        synchronized(this) {
            destroyListeners.forEach { Assert.safelyRunTask { it.invoke() } }
            destroyListeners.clear()
            refCleaner?.clean()
            refCleaner = null
        }
    }
}
