package ru.valvonex.client.di

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The registry of the component holders: every holder adds itself when it is built, and takes an
 * observer from each factory registered by then.
 */
object Tectonic {
    val holders: MutableList<ComponentHolder<*>> = CopyOnWriteArrayList()

    val observerFactories: MutableList<() -> HolderObserver> = CopyOnWriteArrayList()

    /** A dependency built on first read, once, whichever thread reads first. */
    fun <T> lazy(action: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED, action)
}
