/*
 * Creates the UserEchoRetrofitComponent once the NetworkComponentHolder component has been
 * extracted and awaited. That component's client pool, interceptor configuration provider and
 * signageTimestampHolder are then wired into it by position.
 */
package ru.valvonex.mapi.retrofit.component

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.tools.di.NetworkComponentHolder

object UserEchoRetrofitComponentHolder : LazyComponentHolder<UserEchoRetrofitComponent>() {
    override suspend fun initialize(site: ExtractionSite) : UserEchoRetrofitComponent {
        val component = site.asyncExtract(NetworkComponentHolder).await()
        return UserEchoRetrofitComponent(
            component.okHttpClientPool(),
            component.interceptorConfigurationProvider(),
            component.signageTimestampHolder,
        )
    }
}
