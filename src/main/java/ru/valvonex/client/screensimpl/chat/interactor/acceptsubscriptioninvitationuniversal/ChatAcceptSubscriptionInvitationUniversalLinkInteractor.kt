/*
 * Groups the bank card, SberPay and SBP link flows into one injected object, which the universal
 * invitation interactor uses to start each link.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.material.di.BasePresenterScope

@StabilityInferred(parameters = 0)
@BasePresenterScope
internal class ChatAcceptSubscriptionInvitationUniversalLinkInteractor @Inject constructor(
    val linkBankCardInteractor: ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor,
    val linkSberPayInteractor: ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor,
    val linkSbpInteractor: ChatAcceptSubscriptionInvitationUniversalLinkSbpInteractor
) {
    /**
     * Payload for the payment-method choice steps, holding the methods to offer; null by default.
     */
    @StabilityInferred(parameters = 0)
    class Payload(val paymentMethods: PaymentMethodsInteractor.PaymentMethods? = null)
}
