/*
 * Builds the miscellaneous pivi component from the network, requester-dependency and pivi
 * requester-dependency components.
 */
package ru.valvonex.pivi.di

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.mapi.di.RequesterDependenciesComponentHolder
import ru.valvonex.tools.di.NetworkComponentHolder

object MiscPiviComponentHolder : LazyComponentHolder<MiscPiviComponent>() {

    override suspend fun initialize(site: ExtractionSite): MiscPiviComponent {
        val networkComponent = site.asyncExtract(NetworkComponentHolder)
        val requesterDepComponent = site.asyncExtract(RequesterDependenciesComponentHolder)
        // All three extractions start before any await, so they can run at the same time; the
        // requester-dependency result is awaited twice, once for its flow request wrapper and once
        // whole.
        val piviDepComponent = site.asyncExtract(PiviRequesterDependenciesComponentHolder)

        return MiscPiviComponent(
            networkComponent.await(),
            requesterDepComponent.await().flowRequestWrapper(),
            requesterDepComponent.await(),
            piviDepComponent.await()
        )
    }
}
