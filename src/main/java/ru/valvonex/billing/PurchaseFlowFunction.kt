/*
 * Takes the purchase arrays produced by PurchaseCheckFunction and handles each purchase
 * separately, with classId choosing the step and data supplying the app version. Modes 0 and 1
 * split an array into per-purchase streams, which go to mode 2 for consumables and to the default
 * branch for subscriptions. Those branches query the server and hand their results to
 * BillingTransactionFunction or PurchaseOptionFlatMapper.
 */
package ru.valvonex.billing

import android.text.TextUtils
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.anr.AnrHandlerCombiner
import ru.valvonex.logging.L
import ru.valvonex.models.version.VersionData

// classId selects which of the bundled purchase-flow steps apply() runs
class PurchaseFlowFunction(manager: BillingManager, data: VersionData, classId: Int) : Function<Any?, Any?> {
    private val manager: BillingManager = manager
    private val data: VersionData = data
    private val classId: Int = classId

    override fun apply(t: Any?): Any {
        when (classId) {
            0 -> {
                // flatMap merges the per-purchase results, so they may interleave rather than
                // follow array order.
                return Observable.fromArray(*t as Array<out Purchase>)
                        .flatMap(
                                PurchaseFlowFunction(
                                        manager,
                                        data,
                                        2
                                ) as Function<Any?, Observable<Any?>>
                        )
            }
            1 -> {
                return Observable.fromArray(*t as Array<out Purchase>)
                        .flatMap(
                                PurchaseFlowFunction(
                                        manager,
                                        data,
                                        3
                                ) as Function<Any?, Observable<Any?>>
                        )
            }
            2 -> {
                val purchase = t as Purchase
                val appVersion: Int = data.first
                val orderId: String? = purchase.getOrderId()
                var transactionId: String? = orderId
                // An empty order id becomes null, so the transaction check never gets an empty
                // string.
                if (TextUtils.isEmpty(orderId)) {
                    transactionId = null
                }
                L.l4("BillingManager -> checkIsNeedToConsume", manager.status())
                // data.first is passed as the app version. The server answer goes to
                // BillingTransactionFunction mode 0 together with the purchase.
                return manager.mBillingRepository.isUserHasTransaction(
                        appVersion,
                        transactionId
                )
                        .flatMap(BillingTransactionFunction(manager, purchase, 0))
            }
            else -> {
                val purchase = t as Purchase
                // The SKU comes from BillingManager.getSku over the purchase's SKU list and is
                // used both to fetch SKU details and to find the purchase option.
                val skuDetails = manager.getSkuDetails(BillingManager.getSku(purchase.skus))
                val sku: String = BillingManager.getSku(purchase.skus)
                L.l4(
                        "BillingManager -> getPurchaseOption, sku = $sku",
                        manager.status()
                )
                // zip waits for one item from each side: the SKU details, and the Pair from
                // PurchaseOptionFunction mode 1 saying whether an option with this SKU exists.
                // AnrHandlerCombiner(22) joins the two before PurchaseOptionFlatMapper runs.
                return Observable.zip(
                        skuDetails,
                        manager.mBillingRepository.getSubscriptionProductOptions(
                                false,
                                false,
                                true
                        ).map(SubscriptionOptionsMapper(16))
                                .flatMap(PurchaseOptionFunction(sku, 1) as Function<Any?, Observable<Any?>>),
                        AnrHandlerCombiner(22)
                )
                        .flatMap(PurchaseOptionFlatMapper(0, manager, data, purchase))
            }
        }
    }
}
