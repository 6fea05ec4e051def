/*
 * Builds a NotificationsRetrofitComponent by suspending until the NetworkComponentHolder component
 * is extracted through the given ExtractionSite and awaited. It then passes that component's
 * OkHttp client pool, interceptor configuration provider and signageTimestampHolder to the
 * constructor.
 */
package ru.valvonex.mapi.retrofit.component

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.tools.di.NetworkComponentHolder

object NotificationsRetrofitComponentHolder :
    LazyComponentHolder<NotificationsRetrofitComponent>() {
    override suspend fun initialize(site: ExtractionSite): NotificationsRetrofitComponent {
        val component =
            site.asyncExtract(NetworkComponentHolder).await()
        return NotificationsRetrofitComponent(
            component.okHttpClientPool(),
            component.interceptorConfigurationProvider(),
            component.signageTimestampHolder,
        )
    }
}
