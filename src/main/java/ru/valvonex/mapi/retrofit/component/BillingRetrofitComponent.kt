/*
 * Exposes the receipts and billing service interfaces using the default base URL and timeout. Each
 * interface is created on first access from the shared Retrofit instance.
 */
package ru.valvonex.mapi.retrofit.component

import ru.valvonex.client.di.lazyDependency
import ru.valvonex.mapi.retrofit.service.BillingApi
import ru.valvonex.mapi.retrofit.service.ReceiptsApi
import ru.valvonex.tools.SignageTimestampHolder
import ru.valvonex.tools.http.OkHttpClientPool
import ru.valvonex.tools.interceptor.InterceptorConfigurationProvider

class BillingRetrofitComponent(
    private val okHttpClientPool: OkHttpClientPool,
    configurationProvider: InterceptorConfigurationProvider,
    signageTimestampHolder: SignageTimestampHolder
) : BaseRetrofitComponent(okHttpClientPool, configurationProvider = configurationProvider, signageTimestampHolder = signageTimestampHolder) {
    /**
     * The cast succeeds only because the same class is passed to createApi; a mismatched pair
     * fails with ClassCastException.
     */
    val receiptsApi by lazyDependency { createApi(ReceiptsApi::class.java) as ReceiptsApi }
    val billingApi by lazyDependency { createApi(BillingApi::class.java) as BillingApi }
}
