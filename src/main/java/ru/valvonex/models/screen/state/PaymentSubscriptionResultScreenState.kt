/*
 * Holds a result type, several optional subtitles and warnings, a button caption and a receipt
 * link title for a ScreenState. All of them are @Value-marked mutable properties.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.initdata.PaymentSubscriptionResultInitData
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PaymentSubscriptionResultScreenState : ScreenState() {

    /**
     * This is the only non-null property and defaults to UNKNOWN. Every text property stays null
     * until assigned, so views must handle each one being absent.
     */
    @Value
    var type: PaymentSubscriptionResultInitData.Type = PaymentSubscriptionResultInitData.Type.UNKNOWN

    @Value
    var title: String? = null

    @Value
    var cancelAutoRenewalSubtitle: String? = null

    @Value
    var warningSubtitle: String? = null

    @Value
    var renewalSubtitle: String? = null

    @Value
    var errorSubtitle: String? = null

    @Value
    var trialCancelWarning: String? = null

    @Value
    var primaryButtonCaption: String? = null

    @Value
    var receiptLinkTitle: String? = null
}
