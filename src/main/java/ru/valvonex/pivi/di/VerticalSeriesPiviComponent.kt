/*
 * Provides the vertical series pivi API and its requester on top of the base Retrofit component,
 * which gets the HTTP client pool, interceptor configuration and captcha provider. Both are built
 * lazily on first access, and building the requester first builds the API.
 */
package ru.valvonex.pivi.di

import dagger.internal.DoubleCheck
import dagger.internal.Provider
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.CaptchaProvider
import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.pivi.BaseRequestHeadersFactory
import ru.valvonex.pivi.VerticalSeriesPiviApi
import ru.valvonex.pivi.VerticalSeriesPiviRequesterImpl
import ru.valvonex.tools.http.OkHttpClientPool
import ru.valvonex.tools.interceptor.InterceptorConfigurationProvider

class VerticalSeriesPiviComponent(
    private val requestHeadersFactory: BaseRequestHeadersFactory,
    private val flowRequestWrapper: FlowRequestWrapper,
    okHttpClientPool: OkHttpClientPool,
    configurationProvider: InterceptorConfigurationProvider,
    captchaProvider: CaptchaProvider
) : BasePiviRetrofitComponent(
    okHttpClientPool,
    configurationProvider = configurationProvider,
    captchaProvider = captchaProvider
) {
    val verticalSeriesApi: VerticalSeriesPiviApi by lazyDependency {
        createApi(VerticalSeriesPiviApi::class.java)
    }

    val verticalSeriesRequester by lazyDependency {
        VerticalSeriesPiviRequesterImpl(
            verticalSeriesApi,
            DoubleCheck.provider(Provider { flowRequestWrapper }),
            DoubleCheck.provider(Provider { requestHeadersFactory })
        )
    }
}
