/*
 * Turns Play Billing client callbacks into emissions on one shared PublishSubject, so a
 * callback-based request can be observed as a stream. A response code of 0 is OK in the billing
 * library.
 */
package ru.valvonex.billing

import androidx.core.util.Pair
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import io.reactivex.rxjava3.subjects.PublishSubject

// Forwards billing client callbacks into the given subject
class PurchaseHistoryListener(publishSubject: PublishSubject<Any>, classId: Int) : PurchasesResponseListener, PurchaseHistoryResponseListener, ConsumeResponseListener {
    private val classId: Int

    private val publishSubject: PublishSubject<Any> = publishSubject

    init {
        this.classId = classId
    }

    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
        // A consume emits only true or false; the purchase token is not forwarded.
        if (result.responseCode == 0) {
            publishSubject.onNext(true)
        } else {
            publishSubject.onNext(false)
        }
    }

    override fun onPurchaseHistoryResponse(result: BillingResult, purchases: List<PurchaseHistoryRecord>?) {
        // The first value of the Pair is true only for an OK result with a non-empty list. The
        // list is passed even on failure and may be null.
        publishSubject.onNext(
                Pair(
                        result.responseCode == 0 && purchases != null && !purchases.isEmpty(),
                        purchases
                )
        )
    }

    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {
        // Both classId values forward the list unchanged, without checking the response code.
        when (classId) {
            0 -> {
                publishSubject.onNext(purchases)
            }
            else -> {
                publishSubject.onNext(purchases)
            }
        }
    }
}
