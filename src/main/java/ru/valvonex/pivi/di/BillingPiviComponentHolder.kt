/*
 * Assembles the billing component once its network, header-factory and requester-dependency
 * components are available. initialize suspends on each of them before constructing
 * BillingPiviComponent.
 */
package ru.valvonex.pivi.di

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.mapi.di.RequesterDependenciesComponentHolder
import ru.valvonex.tools.di.NetworkComponentHolder

object BillingPiviComponentHolder : LazyComponentHolder<BillingPiviComponent>() {

    override suspend fun initialize(dependencyExtractor: ExtractionSite): BillingPiviComponent {
        // Each extraction is awaited before the next one is requested, so the three lookups
        // complete one after another.
        val networkComponent = dependencyExtractor.asyncExtract(NetworkComponentHolder).await()
        val requestHeadersFactoryComponent =
            dependencyExtractor.asyncExtract(PiviRequesterDependenciesComponentHolder).await()
        val requesterDependenciesComponent =
            dependencyExtractor.asyncExtract(RequesterDependenciesComponentHolder).await()

        // Argument order must match the constructor: headers factory, client pool, interceptor
        // configuration, then captcha provider.
        return BillingPiviComponent(
            requestHeadersFactoryComponent.headersFactory(),
            networkComponent.okHttpClientPool(),
            networkComponent.interceptorConfigurationProvider(),
            requesterDependenciesComponent.getCaptchaProvider()
        )
    }
}
