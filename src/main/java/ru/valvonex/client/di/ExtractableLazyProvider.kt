/*
 * Provider whose every get blocks for the holder's component and evaluates compute with it as
 * receiver.
 */
package ru.valvonex.client.di

import dagger.internal.Provider

class ExtractableLazyProvider(
    private val compute: ExtractableComponent.() -> Any?,
    private val holder: ComponentHolder<*>

) : Provider<Any?> {
    override fun get(): Any? {
        return with(holder.blockingGet() as ExtractableComponent, compute)
    }
}
