/*
 * Popup data for the amount-exceeded case, with fields for the link, certificate, payment and
 * forced-renewal scenarios. Every field is an optional @Value property that defaults to null,
 * except errorCode, which defaults to 0, so an instance carries only the values set on it. The
 * nested enums name the error kind, the scenario, the payment method (default or SBP), and whether
 * the payment method type is new or existing.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.constants.CertificateActivationType
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState
import ru.valvonex.processor.Value

class AmountExceedNewInitData : PopupScreenInitData() {

    @Value
    var error: Error? = null

    /**
     * Zero is the value when no code has been set.
     */
    @Value
    var errorCode = 0

    @Value
    var number: String? = null

    @Value
    var certificate: String? = null

    @Value
    var stateForReplacement: CertificateActivationResultState? = null

    @Value
    var purchase: IviPurchase? = null

    @Value
    var scenario: Scenario? = null

    @Value
    var paymentMethod: PaymentMethod? = null

    @Value
    var paymentInitData: PaymentInitData? = null

    @Value
    var certificateActivationType: CertificateActivationType? = null

    @Value
    var paymentMethodType: PaymentMethodType? = null

    @Value
    var subscriptionId: Int? = null

    @Value
    var currentPsAccountId: Long? = null

    @Value
    var purchaseOption: PurchaseOption? = null

    @Value
    var subscriptionName: String? = null

    @Value
    var paymentOption: PaymentOption? = null

    enum class PaymentMethod {
        DEFAULT, SBP
    }

    enum class PaymentMethodType {
        NEW,
        EXISTING,
    }

    enum class Error {
        DEFAULT,
        AMOUNT_EXCEED
    }

    enum class Scenario {
        LINK,
        CERTIFICATE,
        PAYMENT,
        FORCE_RENEW,
    }
}
