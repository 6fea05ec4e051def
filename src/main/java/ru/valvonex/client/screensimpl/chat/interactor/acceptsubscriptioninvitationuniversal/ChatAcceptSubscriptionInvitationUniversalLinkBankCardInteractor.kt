package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.billing.interactors.BankCardTemplateProvider
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.tools.StringResourceWrapper

/**
 * Holds the dependencies for the bank-card link flow. The mappers read these public properties
 * directly, so removing or renaming one breaks them.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
internal class ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor @Inject constructor(
    val bankCardTemplateProvider: BankCardTemplateProvider,
    val billingRepository: BillingRepository,
    val paymentMethodsInteractor: PaymentMethodsInteractor,
    val repository: ChatStateMachineRepository,
    val rocketInteractor: RocketAcceptSubscriptionInvitationInteractor,
    val strings: StringResourceWrapper,
) {
    /**
     * State payload for the bank-card linking step. webView stays null unless the caller passes
     * one through HandleAmountExceedMapper.
     */
    @StabilityInferred(parameters = 0)
    class Payload(val webView: Any? = null)
}
