/*
 * Supplies a ProfileRetrofitComponent: initialize suspends on the NetworkComponentHolder component
 * from the ExtractionSite. It then hands that component's client pool, interceptor configuration
 * provider and signageTimestampHolder to the constructor, in that order.
 */
package ru.valvonex.mapi.retrofit.component

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.tools.di.NetworkComponentHolder

object ProfileRetrofitComponentHolder :
    LazyComponentHolder<ProfileRetrofitComponent>() {
    override suspend fun initialize(site: ExtractionSite): ProfileRetrofitComponent {
        val component =
            site.asyncExtract(NetworkComponentHolder).await()
        return ProfileRetrofitComponent(
            component.okHttpClientPool(),
            component.interceptorConfigurationProvider(),
            component.signageTimestampHolder,
        )
    }
}
