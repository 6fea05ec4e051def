/*
 * Provider applying action to its fixed component on each get; results are not cached.
 */
package ru.valvonex.client.di

import dagger.internal.Provider

/**
 * @suppress
 */
class LazyProvisionProvider(
    private val action: (DiComponent) -> Any?,
    private val component: DiComponent

) : Provider<Any?> {
    override fun get(): Any? {
        return action(component)
    }
}
