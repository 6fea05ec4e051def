/*
 * Groups four Retrofit service interfaces behind one component built on BaseRetrofitComponent.
 * Each property wraps createApi for its interface in a lazyDependency delegate. All four services
 * therefore share the base component's client pool, interceptor configuration and timestamp
 * holder.
 */
package ru.valvonex.mapi.retrofit.component

import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.retrofit.service.AuthApi
import ru.valvonex.mapi.retrofit.service.AuthExternalApi
import ru.valvonex.mapi.retrofit.service.AuthVerimatrixApi
import ru.valvonex.mapi.retrofit.service.UserApi
import ru.valvonex.tools.SignageTimestampHolder
import ru.valvonex.tools.http.OkHttpClientPool
import ru.valvonex.tools.interceptor.InterceptorConfigurationProvider

class ProfileRetrofitComponent(
    val okHttpClientPool: OkHttpClientPool,
    configurationProvider: InterceptorConfigurationProvider,
    signageTimestampHolder: SignageTimestampHolder,
) : BaseRetrofitComponent(
    okHttpClientPool = okHttpClientPool,
    configurationProvider = configurationProvider,
    signageTimestampHolder = signageTimestampHolder,
) {
    val userApi by lazyDependency {
        createApi(UserApi::class.java)
    }
    val authApi by lazyDependency {
        createApi(AuthApi::class.java)
    }
    val authExternalApi by lazyDependency {
        createApi(AuthExternalApi::class.java)
    }
    val authVerimatrixApi by lazyDependency {
        createApi(AuthVerimatrixApi::class.java)
    }
}
