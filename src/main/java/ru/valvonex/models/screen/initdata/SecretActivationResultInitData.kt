/*
 * Holds a screen's start values after an activation: a ResultType, the certificate, the activation
 * result, the purchase and error details. It also derives a subscription id from the activation
 * result.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.ResultType
import ru.valvonex.models.billing.IviCertificate
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.processor.Value

class SecretActivationResultInitData : ScreenInitData() {
    @Value var type = ResultType.UNKNOWN
    @Value var certificate: String? = null
    @Value var activationResult: IviCertificate? = null
    @Value var purchase: IviPurchase? = null
    @Value var errorCode: Int? = null
    @Value var errorDescription: String? = null

    /**
     * Returns object_id only when activationResult is non-null and its isSubscription is true.
     * Otherwise the result is null.
     */
    val subscriptionId: Int?
        get() = activationResult?.takeIf { it.isSubscription }
                ?.object_id

    /**
     * Every instance starts with hideNavigation set to true.
     */
    init {
        hideNavigation = true
    }
}
