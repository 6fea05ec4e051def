/*
 * Builds the vertical series pivi component from the network, pivi requester-dependency and
 * requester-dependency components. It takes the headers factory, flow request wrapper, HTTP client
 * pool, interceptor configuration and captcha provider from them.
 */
package ru.valvonex.pivi.di

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.mapi.di.RequesterDependenciesComponentHolder
import ru.valvonex.tools.di.NetworkComponentHolder

object VerticalSeriesPiviComponentHolder : LazyComponentHolder<VerticalSeriesPiviComponent>() {

    override suspend fun initialize(site: ExtractionSite): VerticalSeriesPiviComponent {
        // Each extraction is awaited at once, so the components are obtained one after another,
        // not started together as in MiscPiviComponentHolder.
        val networkComponent = site.asyncExtract(NetworkComponentHolder).await()
        val piviRequesterDependenciesComponent =
            site.asyncExtract(PiviRequesterDependenciesComponentHolder).await()
        val requesterDependenciesComponent = site.asyncExtract(RequesterDependenciesComponentHolder).await()

        return VerticalSeriesPiviComponent(
            piviRequesterDependenciesComponent.headersFactory(),
            requesterDependenciesComponent.flowRequestWrapper(),
            networkComponent.okHttpClientPool(),
            networkComponent.interceptorConfigurationProvider(),
            requesterDependenciesComponent.captchaProvider
        )
    }
}
