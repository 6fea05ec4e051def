/*
 * Exposes the general, content card and meta genres service interfaces, each built on first access
 * from the shared Retrofit instance with the default base URL and timeout. It also keeps the
 * requester dependencies component as a public property.
 */
package ru.valvonex.mapi.retrofit.component

import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.di.RequesterDependenciesComponent
import ru.valvonex.mapi.retrofit.service.ContentCardApi
import ru.valvonex.mapi.retrofit.service.GeneralApi
import ru.valvonex.mapi.retrofit.service.MetaGenresApi
import ru.valvonex.tools.SignageTimestampHolder
import ru.valvonex.tools.http.OkHttpClientPool
import ru.valvonex.tools.interceptor.InterceptorConfigurationProvider

class ContentRetrofitComponent(
    private val okHttpClientPool: OkHttpClientPool,
    configurationProvider: InterceptorConfigurationProvider,
    val dependenciesComponent: RequesterDependenciesComponent,
    private val signageTimestampHolder: SignageTimestampHolder,
) : BaseRetrofitComponent(okHttpClientPool, configurationProvider = configurationProvider, signageTimestampHolder = signageTimestampHolder) {
    /**
     * Each cast succeeds only while the class passed and the cast type name the same interface.
     */
    val generalApi by lazyDependency { createApi(GeneralApi::class.java) as GeneralApi }
    val contentCardApi by lazyDependency { createApi(ContentCardApi::class.java) as ContentCardApi }
    val metaGenresApi by lazyDependency { createApi(MetaGenresApi::class.java) as MetaGenresApi }
}
