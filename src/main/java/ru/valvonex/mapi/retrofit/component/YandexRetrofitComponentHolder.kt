/*
 * Builds the YandexRetrofitComponent after initialize awaits the NetworkComponentHolder component
 * from the ExtractionSite. Only after that await does it read the component's client pool,
 * interceptor configuration provider and signageTimestampHolder for the constructor.
 */
package ru.valvonex.mapi.retrofit.component

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.tools.di.NetworkComponentHolder

object YandexRetrofitComponentHolder : LazyComponentHolder<YandexRetrofitComponent>() {
    override suspend fun initialize(site: ExtractionSite): YandexRetrofitComponent {
        val component = site.asyncExtract(NetworkComponentHolder).await()
        return YandexRetrofitComponent(
            component.okHttpClientPool(),
            component.interceptorConfigurationProvider(),
            component.signageTimestampHolder,
        )
    }
}
