package ru.valvonex.mapi.retrofit.component

import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.retrofit.service.YandexApi
import ru.valvonex.tools.SignageTimestampHolder
import ru.valvonex.tools.http.OkHttpClientPool
import ru.valvonex.tools.interceptor.InterceptorConfigurationProvider

/**
 * Overrides the default base URL, so YandexApi paths resolve under its api/ segment. Keep
 * the trailing slash, which Retrofit requires.
 */
class YandexRetrofitComponent(
    val okHttpClientPool: OkHttpClientPool,
    configurationProvider: InterceptorConfigurationProvider,
    signageTimestampHolder: SignageTimestampHolder,
) : BaseRetrofitComponent(
    okHttpClientPool = okHttpClientPool,
    baseUrl = "https://common-partner-api.mediabilling.yandex.net/api/",
    configurationProvider = configurationProvider,
    signageTimestampHolder = signageTimestampHolder,
) {
    val yandexApi by lazyDependency {
        createApi(YandexApi::class.java)
    }
}
