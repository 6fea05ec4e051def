/*
 * Exposes UserEchoApi through a BaseRetrofitComponent that points at a separate feedback host
 * instead of the default base URL. It reuses the shared client pool, interceptor configuration and
 * timestamp holder.
 */
package ru.valvonex.mapi.retrofit.component

import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.retrofit.service.UserEchoApi
import ru.valvonex.tools.SignageTimestampHolder
import ru.valvonex.tools.http.OkHttpClientPool
import ru.valvonex.tools.interceptor.InterceptorConfigurationProvider

class UserEchoRetrofitComponent(
    val okHttpClientPool: OkHttpClientPool,
    configurationProvider: InterceptorConfigurationProvider,
    signageTimestampHolder: SignageTimestampHolder,
) : BaseRetrofitComponent(
    okHttpClientPool = okHttpClientPool,
    baseUrl = "https://feedback.example/api/v2/",
    configurationProvider = configurationProvider,
    signageTimestampHolder = signageTimestampHolder,
) {
    val userEchoApi by lazyDependency {
        createApi(UserEchoApi::class.java)
    }
}
