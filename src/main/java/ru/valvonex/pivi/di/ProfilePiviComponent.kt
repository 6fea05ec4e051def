/*
 * Builds the authorization Pivi API and its requester on the shared Retrofit base component, in
 * the same way as the media component but without a flow request wrapper.
 */
package ru.valvonex.pivi.di

import dagger.internal.DoubleCheck
import dagger.internal.Provider
import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.CaptchaProvider
import ru.valvonex.pivi.AuthPiviApi
import ru.valvonex.pivi.AuthPiviRequester
import ru.valvonex.pivi.BaseRequestHeadersFactory
import ru.valvonex.tools.http.OkHttpClientPool
import ru.valvonex.tools.interceptor.InterceptorConfigurationProvider

class ProfilePiviComponent(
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
     * Created by the base component's createApi on first access of this property.
     */
    val authPiviApi by lazyDependency<AuthPiviApi> {
        this.createApi(AuthPiviApi::class.java)
    }

    val authPiviRequester by lazyDependency<AuthPiviRequester> {
        // The API goes in through DoubleCheck.lazy, so authPiviApi is read only when the requester
        // first calls get() and is cached after that. The headers factory is wrapped in a caching
        // provider as well.
        AuthPiviRequester(
            authPiviApiProvider = DoubleCheck.lazy(Provider { authPiviApi }),
            factoryProvider = DoubleCheck.provider(Provider { requestHeadersFactory })
        )
    }
}
