/*
 * Builds a MediaPiviComponent after extracting three other components from the site: the network
 * component, the Pivi requester dependencies component and the shared requester dependencies
 * component.
 */
package ru.valvonex.pivi.di

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.mapi.di.RequesterDependenciesComponentHolder
import ru.valvonex.tools.di.NetworkComponentHolder

object MediaPiviComponentHolder : LazyComponentHolder<MediaPiviComponent>() {

    override suspend fun initialize(site: ExtractionSite): MediaPiviComponent {
        // Each extraction is awaited before the next one starts, so the holders resolve one after
        // another, and no component is built if any await throws.
        val networkComponent = site.asyncExtract(NetworkComponentHolder).await()
        val piviComponent = site.asyncExtract(PiviRequesterDependenciesComponentHolder).await()
        val requesterDependencies = site.asyncExtract(RequesterDependenciesComponentHolder).await()
        return MediaPiviComponent(
            flowRequestWrapper = requesterDependencies.flowRequestWrapper(),
            requestHeadersFactory = piviComponent.headersFactory(),
            okHttpClientPool = networkComponent.okHttpClientPool(),
            configurationProvider = networkComponent.interceptorConfigurationProvider(),
            captchaProvider = requesterDependencies.getCaptchaProvider()
        )
    }
}
