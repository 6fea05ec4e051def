/*
 * Callbacks a component holder fires as its component is requested and built.
 */
package ru.valvonex.client.di

interface HolderObserver {
    fun componentRequested(instigator: Instigator)

    fun initializationStarted(instigator: Instigator)

    fun initializationFinished(holder: ComponentHolder<*>)
}
