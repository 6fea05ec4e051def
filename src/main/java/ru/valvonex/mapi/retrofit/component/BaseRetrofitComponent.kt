/*
 * Lazily builds one Retrofit instance and creates service proxies from it for subclasses. The HTTP
 * client comes from the shared pool through a ProductionClientFactory, which is built from the
 * interceptor configuration, base URL, timeout and timestamp holder.
 */
package ru.valvonex.mapi.retrofit.component

import retrofit2.Retrofit
import ru.valvonex.client.di.ExtractableComponent
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.tools.SignageTimestampHolder
import ru.valvonex.tools.http.OkHttpClientPool
import ru.valvonex.tools.interceptor.InterceptorConfigurationProvider

abstract class BaseRetrofitComponent(
    private val okHttpClientPool: OkHttpClientPool,
    private val baseUrl: String = "https://api.video-service.example/mobileapi/",
    private val timeoutMs: Long = 5000L,
    private val configurationProvider: InterceptorConfigurationProvider,
    private val signageTimestampHolder: SignageTimestampHolder
) : ExtractableComponent {

    private val retrofitInstance by lazyDependency {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClientPool.obtainOkHttpClient(ProductionClientFactory(configurationProvider, baseUrl, timeoutMs, signageTimestampHolder)))
            .addConverterFactory(JsonConverterFactory.create())
            .build()
    }

    /**
     * The class argument is untyped, so the result is Any, and callers cast it back to the
     * interface they passed.
     */
    fun createApi(serviceClass: Class<*>) = retrofitInstance.create(serviceClass)
}
