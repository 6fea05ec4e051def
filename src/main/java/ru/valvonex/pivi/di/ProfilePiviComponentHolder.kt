/*
 * Builds the profile-specific component from three other holders: network, request-headers and
 * requester dependencies. Each extraction is awaited before the next one starts, so they run one
 * after another. The combined results supply the headers factory, the HTTP client pool, the
 * interceptor configuration and the captcha provider.
 */
package ru.valvonex.pivi.di

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.mapi.di.RequesterDependenciesComponentHolder
import ru.valvonex.tools.di.NetworkComponentHolder

internal object ProfilePiviComponentHolder : LazyComponentHolder<ProfilePiviComponent>() {

    /**
     * Only the component that this returns depends on the extraction site; each extracted holder
     * gives up just the pieces listed below.
     */
    override suspend fun initialize(site: ExtractionSite): ProfilePiviComponent {
        val extractedNetworkDependencies = site.asyncExtract(NetworkComponentHolder)
        val networkDependencies = extractedNetworkDependencies.await()

        val extractedPiviDependencies = site.asyncExtract(PiviRequesterDependenciesComponentHolder)
        val piviDependencies = extractedPiviDependencies.await()

        val extractedRequesterDependencies = site.asyncExtract(RequesterDependenciesComponentHolder)
        val requesterDependencies = extractedRequesterDependencies.await()

        return ProfilePiviComponent(
            requestHeadersFactory = piviDependencies.headersFactory(),
            okHttpClientPool = networkDependencies.okHttpClientPool(),
            configurationProvider = networkDependencies.interceptorConfigurationProvider(),
            captchaProvider = requesterDependencies.captchaProvider,
        )
    }
}
