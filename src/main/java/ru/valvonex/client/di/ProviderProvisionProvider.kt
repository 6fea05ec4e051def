/*
 * Provider that returns action applied to the stored component, recomputed on every get call.
 */
package ru.valvonex.client.di

import dagger.internal.Provider

/**
 * @suppress
 */
class ProviderProvisionProvider(
    private val action: (DiComponent) -> Any?,
    private val component: DiComponent
) : Provider<Any?> {
    override fun get(): Any? {
        return action(component)
    }
}
