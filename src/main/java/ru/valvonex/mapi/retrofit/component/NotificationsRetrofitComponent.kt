/*
 * Exposes the notifications service interface through a Retrofit instance aimed at a separate base
 * URL, keeping the default 5000 ms timeout.
 */
package ru.valvonex.mapi.retrofit.component

import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.retrofit.service.NotificationsApi
import ru.valvonex.tools.SignageTimestampHolder
import ru.valvonex.tools.http.OkHttpClientPool
import ru.valvonex.tools.interceptor.InterceptorConfigurationProvider

/**
 * The second superclass argument replaces the default base URL, and Retrofit requires that URL to
 * end with a slash.
 */
class NotificationsRetrofitComponent(
    private val okHttpClientPool: OkHttpClientPool,
    configurationProvider: InterceptorConfigurationProvider,
    signageTimestampHolder: SignageTimestampHolder
) : BaseRetrofitComponent(okHttpClientPool, "https://api.video-service.example/pull/", configurationProvider = configurationProvider, signageTimestampHolder = signageTimestampHolder) {
    val notificationsApi by lazyDependency { createApi(NotificationsApi::class.java) as NotificationsApi }
}
