/*
 * Provides the billing API and its requester on top of the shared Retrofit setup, keeping the base
 * class defaults for base URL and timeout. The API interface is created lazily through createApi.
 * The requester receives the headers factory and the API wrapped in Dagger providers, so the API
 * proxy is resolved only when the requester first reads it.
 */
package ru.valvonex.pivi.di

import dagger.internal.DoubleCheck
import dagger.internal.Provider
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.CaptchaProvider
import ru.valvonex.pivi.BaseRequestHeadersFactory
import ru.valvonex.pivi.HermesPiviApi
import ru.valvonex.pivi.HermesPiviRequester
import ru.valvonex.tools.http.OkHttpClientPool
import ru.valvonex.tools.interceptor.InterceptorConfigurationProvider

class BillingPiviComponent(
    val requestHeadersFactory: BaseRequestHeadersFactory,
    okHttpClientPool: OkHttpClientPool,
    configurationProvider: InterceptorConfigurationProvider,
    captchaProvider: CaptchaProvider
) : BasePiviRetrofitComponent(okHttpClientPool, configurationProvider = configurationProvider, captchaProvider = captchaProvider) {

    val hermesPiviApi: HermesPiviApi by lazyDependency {
        this.createApi(HermesPiviApi::class.java)
    }

    /**
     * DoubleCheck.lazy postpones reading hermesPiviApi until the requester calls get, then caches
     * it. The provider around requestHeadersFactory always yields the same constructor instance.
     */
    val hermesPiviRequester: HermesPiviRequester by lazyDependency {
        HermesPiviRequester(
            DoubleCheck.provider(object :Provider<BaseRequestHeadersFactory>{
                override fun get(): BaseRequestHeadersFactory {
                    return requestHeadersFactory
                }
            }),
            DoubleCheck.lazy(object :Provider<HermesPiviApi> {
                override fun get(): HermesPiviApi {
                    return hermesPiviApi
                }
            }
            )
        )
    }
}
