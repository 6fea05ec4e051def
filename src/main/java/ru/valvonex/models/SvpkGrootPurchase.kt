/*
 * Models the value held in the 'purchase' property of SvpkGrootDetails, as nullable strings bound
 * to JSON keys by @Value. Its period keys are spelled differently from those in the details
 * ('renewal_initial_period' and 'renew_period_seconds'), so matching fields of the two classes
 * read different keys.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SvpkGrootPurchase : BaseValue {

    /** 'object_id': purchase ID*/
    @Value(jsonKey = "object_id")
    var objectId: String? = null

    /** 'trial_id':  trial period ID*/
    @Value(jsonKey = "trial_id")
    var trialId: String? = null

    /** 'renewal_initial_period': initial renewal period*/
    @Value(jsonKey = "renewal_initial_period")
    var renewalInitialPeriod: String? = null

    /** 'renew_period_seconds': renewal period */
    @Value(jsonKey = "renew_period_seconds")
    var renewPeriodSeconds: String? = null

    /** 'price': purchase price */
    @Value(jsonKey = "price")
    var price: String? = null

    /** 'renewal_price': renewal price  */
    @Value(jsonKey = "renewal_price")
    var renewalPrice: String? = null

    /**
     * Leaves all six properties null.
     */
    constructor() : super()

    /**
     * Arguments follow the property order, and each may be null.
     */
    constructor(objectId: String?, trialId: String?, renewalInitialPeriod: String?, renewPeriodSeconds: String?, price: String?, renewalPrice: String?) : super() {
        this.objectId = objectId
        this.trialId = trialId
        this.renewalInitialPeriod = renewalInitialPeriod
        this.renewPeriodSeconds = renewPeriodSeconds
        this.price = price
        this.renewalPrice = renewalPrice
    }
}
