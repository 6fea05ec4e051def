/*
 * Holds one details record whose properties are nullable strings, each tied by @Value to a
 * snake_case JSON key, plus a nested SvpkGrootPurchase. Periods in seconds and prices are also
 * kept as strings, so callers must parse them and handle null themselves. An instance comes from
 * either the empty constructor, which leaves every property null, or the full constructor, which
 * copies each argument into the property of the same name.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SvpkGrootDetails: BaseValue {
    /**  'purchase_svod_id': purchase ID*/
    @Value(jsonKey = "purchase_svod_id")
    var purchaseSvodId: String? = null

    /**  'certificate_key': Certificate Key*/
    @Value(jsonKey = "certificate_key")
    var certificateKey: String? = null

    /**  'cert_error_code': certificate error code*/
    @Value(jsonKey = "cert_error_code")
    var certErrorCode: String? = null

    /** 'trial_id':  trial period ID*/
    @Value(jsonKey = "trial_id")
    var trialId: String? = null

    /** 'renewal_initial_period_seconds': initial renewal period*/
    @Value(jsonKey = "renewal_initial_period_seconds")
    var renewalInitialPeriodSeconds: String? = null

    /** 'renewal_period_seconds': renewal period */
    @Value(jsonKey = "renewal_period_seconds")
    var renewalPeriodSeconds: String? = null

    /** 'price': purchase price */
    @Value(jsonKey = "price")
    var price: String? = null

    /** 'renewal_price': renewal price  */
    @Value(jsonKey = "renewal_price")
    var renewalPrice: String? = null

    /** 'purchase':  purchase details */
    @Value(jsonKey = "purchase")
    var purchase: SvpkGrootPurchase? = null

    /**
     * Leaves all nine properties at null, including purchase.
     */
    constructor()

    /**
     * Arguments follow the declaration order of the properties, and any of them may be null, so a
     * null purchase gives details with no nested purchase.
     */
    constructor(purchaseSvodId: String?, certificateKey: String?, certErrorCode: String?,
                trialId: String?, renewalInitialPeriodSeconds: String?, renewalPeriodSeconds: String?,
                price: String?, renewalPrice: String?, purchase: SvpkGrootPurchase?) : super() {
        this.purchaseSvodId = purchaseSvodId
        this.certificateKey = certificateKey
        this.certErrorCode = certErrorCode
        this.trialId = trialId
        this.renewalInitialPeriodSeconds = renewalInitialPeriodSeconds
        this.renewalPeriodSeconds = renewalPeriodSeconds
        this.price = price
        this.renewalPrice = renewalPrice
        this.purchase = purchase
    }
}
