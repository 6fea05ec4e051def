/*
 * Lazily builds a ContentDisplayPiviComponent by extracting the network, pivi requester and shared
 * requester dependency components from the ExtractionSite, then passing selected pieces of each
 * into its constructor. FunnelPiviComponentHolder starts all three extractions before awaiting
 * any, but this holder resolves them strictly in sequence.
 */
package ru.valvonex.pivi.di

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.mapi.di.RequesterDependenciesComponentHolder
import ru.valvonex.tools.di.NetworkComponentHolder

internal object ContentDisplayPiviComponentHolder : LazyComponentHolder<ContentDisplayPiviComponent>() {
    override suspend fun initialize(site: ExtractionSite): ContentDisplayPiviComponent {
        // each component is extracted and awaited before the next one is requested
        val networkComponentDeferred = site.asyncExtract(NetworkComponentHolder)
        val networkComponent = networkComponentDeferred.await()

        val piviRequesterComponentDeferred = site.asyncExtract(PiviRequesterDependenciesComponentHolder)
        val piviRequesterComponent = piviRequesterComponentDeferred.await()

        val requesterComponentDeferred = site.asyncExtract(RequesterDependenciesComponentHolder)
        val requesterComponent = requesterComponentDeferred.await()

        // The network component supplies both the client pool and the interceptor configuration.
        // The requester component supplies the request wrapper and the captcha provider, and the
        // captcha provider is read as a property rather than called.
        return ContentDisplayPiviComponent(
            requestHeadersFactory = piviRequesterComponent.headersFactory(),
            flowRequestWrapper = requesterComponent.flowRequestWrapper(),
            okHttpClientPool = networkComponent.okHttpClientPool(),
            configurationProvider = networkComponent.interceptorConfigurationProvider(),
            captchaProvider = requesterComponent.captchaProvider,
        )
    }
}
