/*
 * Turns version data into a billing API call that cancels the preorder with the purchase id given
 * at construction.
 */
package ru.valvonex.client.screensimpl.contentcard.repository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitPostRequest
import ru.valvonex.mapi.requester.BillingRequester
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.version.VersionData

internal class CancelPreorderRequestFunction(private val purchaseId: Long) : Function<Any, Observable<RequestResult<IviPurchase>>> {

    @Throws(Exception::class)
    override fun apply(versionData: Any): Observable<RequestResult<IviPurchase>> {
        // The input is typed Any but must be a VersionData. Anything else throws
        // ClassCastException inside the Rx chain, which reaches subscribers as an error.
        val versionInfo = (versionData as VersionData).first
        val apiRequest = BillingRequester.BILLING_API.cancelPreorder(
            purchaseId,
            DefaultParams(versionInfo),
        )
        // The call is wrapped in MapiRetrofitPostRequest with IviPurchase as the result class.
        return IviHttpRequester.getWithRx(MapiRetrofitPostRequest(apiRequest, IviPurchase::class.java))
    }
}
