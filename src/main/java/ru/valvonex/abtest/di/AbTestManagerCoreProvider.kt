/*
 * Builds a new AbTestsRepository on each get call, from the requester held in the given
 * component's dependencies.
 */
package ru.valvonex.abtest.di

import dagger.internal.Provider

import ru.valvonex.abtest.repository.AbTestsRepository
import ru.valvonex.client.di.DiComponent

class AbTestManagerCoreProvider<T>(val component: DiComponent): Provider<T> {

    override fun get(): T {
        // Throws ClassCastException unless the component is an AbTestsManagerComponent.
        val abTestComponent = component as AbTestsManagerComponent
        val abTestsRepository = AbTestsRepository(abTestComponent.dependencies.sabaccRequester())

        // T is erased, so this cast is not checked here.
        @Suppress("UNCHECKED_CAST")
        return abTestsRepository as T
    }
}
