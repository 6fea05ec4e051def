/*
 * Lazily creates the Pivi requester dependency component from externally provided Dependencies.
 */
package ru.valvonex.pivi.di

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.client.di.ProvideMe

object PiviRequesterDependenciesComponentHolder: LazyComponentHolder<PiviRequesterDependenciesComponent>() {

    /**
     * ProvideMe registers a slot named dependencies on this holder, and initialize awaits its
     * extraction before constructing the implementation.
     */
    val dependencies by ProvideMe<PiviRequesterDependenciesComponent.Dependencies>(this, "dependencies")

    override suspend fun initialize(extractionSite: ExtractionSite): PiviRequesterDependenciesComponent {
        val deps = extractionSite.extract(dependencies).await()
        return PiviRequesterDependenciesComponentImpl(deps)
    }
}
