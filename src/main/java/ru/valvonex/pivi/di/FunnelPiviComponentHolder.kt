/*
 * Lazily builds a FunnelPiviComponent from the network, shared requester and pivi requester
 * dependency components extracted from the ExtractionSite.
 */
package ru.valvonex.pivi.di

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.mapi.di.RequesterDependenciesComponentHolder
import ru.valvonex.tools.di.NetworkComponentHolder

internal object FunnelPiviComponentHolder : LazyComponentHolder<FunnelPiviComponent>() {
    override suspend fun initialize(site: ExtractionSite): FunnelPiviComponent {
        // All three extractions are started before any await, so they can resolve concurrently.
        // The awaits inside the constructor call then run in argument order, and initialize
        // suspends until all three are done.
        val networkComponentDeferred = site.asyncExtract(NetworkComponentHolder)
        val requesterComponentDeferred = site.asyncExtract(RequesterDependenciesComponentHolder)
        val piviRequesterComponentDeferred = site.asyncExtract(PiviRequesterDependenciesComponentHolder)

        return FunnelPiviComponent(
                networkComponent = networkComponentDeferred.await(),
                requesterDependenciesComponent = requesterComponentDeferred.await(),
                piviRequesterDependenciesComponent = piviRequesterComponentDeferred.await(),
        )
    }
}
