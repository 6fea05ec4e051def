/*
 * Builds the media Pivi API and its requester on top of the shared Retrofit base component, which
 * takes the HTTP client pool, the interceptor configuration and the captcha provider. Both members
 * are created on first access through lazyDependency. The requester receives the API only through
 * a DoubleCheck.lazy wrapper, so flowPiviApi is not read until the requester asks for it.
 */
package ru.valvonex.pivi.di

import dagger.internal.DoubleCheck
import dagger.internal.Provider
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.CaptchaProvider
import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.pivi.BaseRequestHeadersFactory
import ru.valvonex.pivi.FlowPiviApi
import ru.valvonex.pivi.FlowPiviRequester
import ru.valvonex.tools.http.OkHttpClientPool
import ru.valvonex.tools.interceptor.InterceptorConfigurationProvider

class MediaPiviComponent(
    private val flowRequestWrapper: FlowRequestWrapper,
    private val requestHeadersFactory: BaseRequestHeadersFactory,
    okHttpClientPool: OkHttpClientPool,
    configurationProvider: InterceptorConfigurationProvider,
    captchaProvider: CaptchaProvider,
) : BasePiviRetrofitComponent(
    okHttpClientPool = okHttpClientPool,
    configurationProvider = configurationProvider,
    captchaProvider = captchaProvider
) {

    /**
     * The explicit type argument fixes the delegate to FlowPiviApi, and the base component's
     * createApi supplies the instance.
     */
    val flowPiviApi by lazyDependency<FlowPiviApi> {
        this.createApi(FlowPiviApi::class.java)
    }

    val flowPiviRequester by lazyDependency {
        FlowPiviRequester(
            flowRequestWrapper = DoubleCheck.provider(Provider { flowRequestWrapper }),
            factoryProvider = DoubleCheck.provider(Provider { requestHeadersFactory }),
            apiProvider = DoubleCheck.lazy(Provider { flowPiviApi })
        )
    }
}
