/*
 * Builds the billing component once the network component is ready, using that component's client
 * pool, interceptor configuration and timestamp holder.
 */
package ru.valvonex.mapi.retrofit.component

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.tools.di.NetworkComponentHolder

object BillingRetrofitComponentHolder : LazyComponentHolder<BillingRetrofitComponent>() {
    override suspend fun initialize(site: ExtractionSite): BillingRetrofitComponent {
        // Suspends until the network component is extracted, since every argument below comes from
        // it.
        val networkComponent = site.asyncExtract(NetworkComponentHolder).await()
        val okHttpClientPool = networkComponent.okHttpClientPool()
        val configurationProvider = networkComponent.interceptorConfigurationProvider()
        return BillingRetrofitComponent(okHttpClientPool, configurationProvider, networkComponent.signageTimestampHolder)
    }
}
