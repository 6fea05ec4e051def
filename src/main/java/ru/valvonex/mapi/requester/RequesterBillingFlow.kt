/*
 * Billing requests exposed as coroutine Flows. getSubscriptionsInfo wraps the site's call in a
 * MapiRetrofitRequest that has no cache manager and returns FlowRequester.getWithFlow.
 * processProductOption exists as an extension and, through @JvmName, as a plain function for Java
 * callers. It edits each successful ProductOptions as it passes, but only while
 * sDisableGooglePlayBilling is set.
 */
package ru.valvonex.mapi.requester

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.request.MapiRetrofitRequest
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.RetrofitServiceGenerator
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.service.BillingApi
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.subscription.SubscriptionsInfo

object RequesterBillingFlow {
    @JvmField
    val mBillingApi: BillingApi =
        RetrofitServiceGenerator.createRetrofitService(BillingApi::class.java)

    fun getSubscriptionsInfo(site: Int): Flow<RequestResult<SubscriptionsInfo>> {
        val call = mBillingApi.getSubscriptionsInfo(DefaultParams(site))
        // Passing a null cache manager means subscription info is never stored or served from the
        // cache.
        val request = MapiRetrofitRequest(call, null, SubscriptionsInfo::class.java)

        return FlowRequester.getWithFlow(request)
    }

    /** The same as flow.processProductOption(). */
    @JvmName("processProductOptionOf")
    fun processProductOption(flow: Flow<RequestResult<ProductOptions>>): Flow<RequestResult<ProductOptions>> =
        flow.processProductOption()

    fun Flow<RequestResult<ProductOptions>>.processProductOption(
    ): Flow<RequestResult<ProductOptions>> {
        // onEach changes the result's objects in place instead of mapping new ones, so every
        // holder of that ProductOptions sees the filtered arrays. The flag is read on each
        // emission.
        return this.onEach { requestResult: RequestResult<ProductOptions> ->
            // Отключаем биллинг Google Play: убираем варианты оплаты ANDROID.
            if (GeneralConstants.DevelopOptions.sDisableGooglePlayBilling && requestResult is SuccessResult<ProductOptions>) {
                // When mT is null, or it has no purchase options, the result passes unchanged.
                requestResult.mT?.purchase_options?.forEach {
                    // Each purchase option keeps only the payment options whose ps_key is not
                    // ANDROID. An option that offers only ANDROID ends with an empty array.
                    it.payment_options = it.payment_options
                        .filter { option -> option.ps_key != PsKey.ANDROID }.toTypedArray()
                }
            }
        }
    }
}
