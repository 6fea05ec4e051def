/*
 * Holds listeners by weak reference and runs an action on each one still alive, so registration
 * does not keep a listener in memory.
 */
package ru.valvoro.tvis.extensions

import java.lang.ref.WeakReference

class MulticastDelegate<T> {
    private val weakDelegates = ArrayList<WeakReference<T>>()

    fun addDelegate(delegate: T) {
        weakDelegates.add(delegate.weak())
    }

    fun removeDelegate(delegate: T) {
        weakDelegates.removeAll({ ref -> ref.get() === delegate })
    }

    fun removeAllDelegates() {
        weakDelegates.clear()
    }

    operator fun invoke(invocation: (T) -> Unit) {
        weakDelegates.removeAll { ref -> ref.get() == null }
        // A copy is iterated so the action can add or remove delegates.
        for (weakDelegate in weakDelegates.toList()) {
            weakDelegate.get()?.let(invocation)
        }
    }
}
