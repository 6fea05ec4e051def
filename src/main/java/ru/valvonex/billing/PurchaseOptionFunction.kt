/*
 * Runs one purchase-option step keyed by a fixed string, with classId choosing whether that string
 * is a SKU, a product identifier, a session, a certificate code or a pincode value. Modes 0 to 2
 * search in-memory data: a purchase list, an option array or a ProductOptions response. Later
 * modes take VersionData, use its first value as the app version and build one server request.
 * Mode 0 returns a plain value for map, and the others return Observables for flatMap.
 */
package ru.valvonex.billing

import androidx.core.util.Pair
import com.android.billingclient.api.Purchase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.exodownloader.MapiRequestShapes
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitPostRequest
import ru.valvonex.mapi.requester.BillingRequester
import ru.valvonex.mapi.requester.RequesterUser
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.service.BillingApi
import ru.valvonex.mapi.retrofit.service.UserApi
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.version.VersionData
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.appcore.StreamSideEffects
import ru.valvonex.mapi.requester.RequesterResultMapper

// classId selects which lookup or request apply() performs for the given string
class PurchaseOptionFunction(value: String, classId: Int) : Function<Any?, Any?> {
    private val classId: Int
    private val searchValue: String = value

    init {
        this.classId = classId
    }

    override fun apply(t: Any?): Any? {
        when (classId) {
            0 -> {
                val list = t as List<Purchase>
                // PurchaseAcceptor in purchase mode picks the entry whose SKUs match the search
                // value through BillingManager.hasTargetSku; the find result is cast to Purchase?.
                return ArrayUtils.find(
                        list.toTypedArray(),
                        PurchaseAcceptor(searchValue, 0)
                ) as Purchase?
            }
            1 -> {
                val array = t as Array<PurchaseOption?>?
                var purchaseOption: PurchaseOption? = null
                // A null or empty array, or no match, gives Pair(false, null). Null entries are
                // skipped, and the first option whose product_identifier equals the search value
                // wins.
                if (array != null && array.size > 0) {
                    for (i in array.indices) {
                        val option: PurchaseOption = array[i] ?: continue
                        if (option.product_identifier.equals(searchValue)) {
                            purchaseOption = array.get(i)
                            break
                        }
                    }
                }
                // The Pair is wrapped in Observable.just because PurchaseFlowFunction applies this
                // mode through flatMap.
                return Observable.just(
                        Pair(
                                purchaseOption != null,
                                if (purchaseOption != null) purchaseOption.getCustomParams() else null
                        )
                )
            }
            2 -> {
                var result: String
                val options: Array<PurchaseOption?>? =
                        (t as ProductOptions?)!!.purchase_options
                var purchaseOption: PurchaseOption? = null
                if (options != null && options.size > 0) {
                    for (i in options.indices) {
                        val option: PurchaseOption = options.get(i) ?: continue

                        if (option.product_identifier.equals(searchValue)) {
                            purchaseOption = options.get(i)
                            break
                        }
                    }
                }
                // A match yields its identifier, which equals the search value since equality was
                // the test; with no match the emitted string is empty.
                if (purchaseOption != null) {
                    result = purchaseOption.product_identifier
                } else {
                    result = ""
                }
                return Observable.just<String>(result)
            }
            3 -> {
                // The version data must be non-null or !! throws, and the same holds for the later
                // modes.
                val appVersion: Int = (t as VersionData?)!!.first
                val billingApi: BillingApi = BillingRequester.BILLING_API
                val defaultParams = DefaultParams(appVersion, false)
                // The search value is sent as the session parameter, together with the default
                // params built from the app version.
                defaultParams.put("session", searchValue)
                // The typed ProductOptions response passes through StreamSideEffects(13) as a side
                // effect and is then mapped by RequesterResultMapper(13).
                return MapiRequestShapes.requestObject(
                        BillingRequester.BILLING_API
                                .getSubscriptionProductOptions(
                                        1,
                                        1,
                                        1,
                                        1,
                                        1,
                                        1,
                                        1,
                                        defaultParams
                                ),
                        null,
                        ProductOptions::class.java,
                        true
                )
                        .doOnNext(
                                StreamSideEffects(
                                        13
                                )
                        )
                        .map(
                                RequesterResultMapper(
                                        13
                                )
                        )
            }
            4 -> {
                val appVersion: Int = (t as VersionData?)!!.first
                val billingApi2: BillingApi = BillingRequester.BILLING_API
                // The search value is the certificate code to activate. The request goes through
                // getWithRxNoCache with true and expects an IviCertificate body.
                val activateCertificate = BillingRequester.BILLING_API
                        .activateCertificate(searchValue, DefaultParams(appVersion))
                return IviHttpRequester.getWithRxNoCache(
                        MapiRetrofitPostRequest(
                                activateCertificate,
                                IviCertificate::class.java
                        ), true
                )
            }
            else -> {
                val appVersion: Int = (t as VersionData?)!!.first
                val userApi: UserApi = RequesterUser.USER_API
                // The search value is the first resetPincode argument, and the request is sent
                // through postForSuccess with false.
                val resetPincode = RequesterUser.USER_API
                        .resetPincode(searchValue, DefaultParams(appVersion))
                return MapiRequestShapes.postForSuccess(resetPincode, false)
            }
        }
    }
}
