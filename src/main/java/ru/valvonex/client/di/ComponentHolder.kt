/*
 * Base for holders of a DI component: construction adds the holder to Tectonic.holders and makes
 * one observer from each registered factory, while subclasses supply getComponent and clear.
 */
package ru.valvonex.client.di

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

/**
 * @suppress
 */
sealed class ComponentHolder<C : DiComponent> {

    constructor() {
        Tectonic.holders.add(this)
        observers.addAll(Tectonic.observerFactories.map { factory -> factory() })
    }

    val observers = ArrayList<HolderObserver>()

    abstract fun clear()

    val name = this::class.java.simpleName

    internal abstract suspend fun getComponent(instigator: Instigator): DiComponent

    /**
     * Blocks the calling thread until the suspending getComponent returns.
     */
    internal fun blockForComponent(instigator: Instigator): DiComponent = runBlocking(EmptyCoroutineContext) {
        getComponent(instigator)
    }
}
