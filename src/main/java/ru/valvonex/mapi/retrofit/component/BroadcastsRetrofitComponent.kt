/*
 * Exposes the broadcasts service interface, built lazily from the shared Retrofit instance with
 * the default base URL and the 5000 ms timeout.
 */
package ru.valvonex.mapi.retrofit.component

import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.retrofit.service.BroadcastsApi
import ru.valvonex.tools.SignageTimestampHolder
import ru.valvonex.tools.http.OkHttpClientPool
import ru.valvonex.tools.interceptor.InterceptorConfigurationProvider

class BroadcastsRetrofitComponent(
    private val okHttpClientPool: OkHttpClientPool,
    configurationProvider: InterceptorConfigurationProvider,
    signageTimestampHolder: SignageTimestampHolder
) : BaseRetrofitComponent(okHttpClientPool, configurationProvider = configurationProvider, signageTimestampHolder = signageTimestampHolder) {
    /**
     * Created on first read; the cast matches the class handed to createApi.
     */
    val broadcastsApi by lazyDependency { createApi(BroadcastsApi::class.java) as BroadcastsApi }
}
