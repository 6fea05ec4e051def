/*
 * Waits for the network component, then builds the broadcasts component from its client pool,
 * interceptor configuration and timestamp holder. The steps match the billing holder except for
 * the component type.
 */
package ru.valvonex.mapi.retrofit.component

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.tools.di.NetworkComponentHolder

object BroadcastsRetrofitComponentHolder : LazyComponentHolder<BroadcastsRetrofitComponent>() {
    override suspend fun initialize(site: ExtractionSite): BroadcastsRetrofitComponent {
        val networkComponent = site.asyncExtract(NetworkComponentHolder).await()
        val okHttpClientPool = networkComponent.okHttpClientPool()
        val configurationProvider = networkComponent.interceptorConfigurationProvider()
        return BroadcastsRetrofitComponent(okHttpClientPool, configurationProvider, networkComponent.signageTimestampHolder)
    }

}
