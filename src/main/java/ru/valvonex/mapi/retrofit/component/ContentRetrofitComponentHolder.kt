/*
 * Builds the content component from the network component's pool, interceptor configuration and
 * timestamp holder, plus the requester dependencies component.
 */
package ru.valvonex.mapi.retrofit.component

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.mapi.di.RequesterDependenciesComponentHolder
import ru.valvonex.tools.di.NetworkComponentHolder

object ContentRetrofitComponentHolder : LazyComponentHolder<ContentRetrofitComponent>() {
    override suspend fun initialize(site: ExtractionSite): ContentRetrofitComponent {
        val networkComponent = site.asyncExtract(NetworkComponentHolder).await()
        val okHttpClientPool = networkComponent.okHttpClientPool()
        val configurationProvider = networkComponent.interceptorConfigurationProvider()
        // This extraction starts only after the network await returns, so the two components are
        // obtained one after the other, not in parallel.
        val dependenciesComponent = site.asyncExtract(RequesterDependenciesComponentHolder).await()
        return ContentRetrofitComponent(okHttpClientPool, configurationProvider, dependenciesComponent, networkComponent.signageTimestampHolder)
    }
}
