package ru.valvonex

import ru.valvonex.tools.AutoClearRefRunnable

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
}
