package ru.valvoro.core

import java.lang.ref.WeakReference

/** Implementation of multiple delegates pattern.
 *  It allows to create a list of delegate pointers. It is possible to invoke a provided block
 *  of code against all of those pointers at once.
 *  Delegates are stored as weak pointers, so they won't keep the host object from deallocation. */
public class MulticastDelegate<T> {
    private val weakDelegates = ArrayList<WeakReference<T>>()


    /** Adds specified delegate to the list of delegates */
    fun addDelegate(delegate: T) {
        // Only a weak reference is kept; the caller must hold the delegate strongly or it may stop
        // receiving calls.
        weakDelegates.add(delegate.weak())
    }

    /** Invokes closure for each delegate. Passed closure may call actual methods of
     *  delegates. */
    operator fun invoke(invocation: T.() -> Unit) {
        // Drops references whose delegates were collected, so dead entries do not pile up between
        // calls.
        weakDelegates.retainAll { it.get() != null }

        weakDelegates.toList().forEach {
            it.get()?.invocation()
        }
    }

    /** Removes delegate that is the same object as the specified delegate from the list of delegates.
     *  Equality is tested with '===' operator (i.e. reference equality is involved) */
    fun removeDelegate(delegate: T) {
        // Removes every entry for that object, even if it was added more than once.
        weakDelegates.retainAll { it.get() !== delegate }
    }

    fun removeAllDelegates() {
        weakDelegates.clear()
    }
}

/** Removes specified delegate from the list of delegates */
operator fun <T> MulticastDelegate<T>.minusAssign(delegate: T) {
    removeDelegate(delegate)
}

/** Adds a delegate to this multicast delegate */
operator fun <T> MulticastDelegate<T>.plusAssign(delegate: T) {
    addDelegate(delegate)
}

fun <T> T.weak(): WeakReference<T> = WeakReference(this)
