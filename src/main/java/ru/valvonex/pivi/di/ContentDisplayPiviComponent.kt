/*
 * Provides the content-display API plus two requester variants built on the shared Retrofit setup
 * with default base URL and timeout. Both variants read the same lazily created HomerPiviApi
 * through DoubleCheck.lazy, so only one proxy exists per component and it is made on first use.
 * The second variant additionally receives the flow request wrapper. Every dependency passed in is
 * a constructor field wrapped in a provider, so no lookups happen here.
 */
package ru.valvonex.pivi.di

import dagger.internal.DoubleCheck
import dagger.internal.Provider
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.CaptchaProvider
import ru.valvonex.mapi.requester.FlowRequestWrapper
import ru.valvonex.pivi.BaseRequestHeadersFactory
import ru.valvonex.pivi.HomerPiviApi
import ru.valvonex.pivi.HomerPiviRequester
import ru.valvonex.pivi.HomerPiviRequesterV2
import ru.valvonex.tools.http.OkHttpClientPool
import ru.valvonex.tools.interceptor.InterceptorConfigurationProvider

class ContentDisplayPiviComponent(
    val requestHeadersFactory: BaseRequestHeadersFactory,
    val flowRequestWrapper: FlowRequestWrapper,
    okHttpClientPool: OkHttpClientPool,
    configurationProvider: InterceptorConfigurationProvider,
    captchaProvider: CaptchaProvider
) : BasePiviRetrofitComponent(okHttpClientPool, configurationProvider = configurationProvider, captchaProvider = captchaProvider) {

    val homerPiviApi: HomerPiviApi by lazyDependency {
        this.createApi(HomerPiviApi::class.java)
    }

    /**
     * The API is wrapped lazily, so building this requester alone does not create the Retrofit
     * client.
     */
    val homerPiviRequester: HomerPiviRequester by lazyDependency {
        HomerPiviRequester(
            DoubleCheck.lazy(object :Provider<HomerPiviApi> {
                override fun get(): HomerPiviApi {
                    return homerPiviApi
                }
            }),
            DoubleCheck.provider(object :Provider<BaseRequestHeadersFactory>{
                override fun get(): BaseRequestHeadersFactory {
                    return requestHeadersFactory
                }
            }
        ))
    }

    /**
     * Argument order here differs from the first variant: API, then flow wrapper, then headers
     * factory.
     */
    val homerPiviRequesterV2: HomerPiviRequesterV2 by lazyDependency {
        HomerPiviRequesterV2(
            DoubleCheck.lazy(object :Provider<HomerPiviApi> {
                override fun get(): HomerPiviApi {
                    return homerPiviApi
                }
            }),
            DoubleCheck.provider(object :Provider<FlowRequestWrapper>{
                override fun get(): FlowRequestWrapper {
                    return flowRequestWrapper
                }
            }),
            DoubleCheck.provider(object :Provider<BaseRequestHeadersFactory>{
                override fun get(): BaseRequestHeadersFactory {
                    return requestHeadersFactory
                }
            })
        )
    }
}
