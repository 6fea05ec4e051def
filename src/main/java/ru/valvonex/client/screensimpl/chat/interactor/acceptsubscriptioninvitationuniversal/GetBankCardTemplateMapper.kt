package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.BankCardTemplateProviderResult
import ru.valvonex.models.billing.PsMethod

/**
 * Last step of the bank-card link chain, one call per card form event: the prepared form is shown
 * in the link-bank-card step, its button click waits in the loader, an exceeded amount goes
 * through HandleAmountExceedMapper with the form, success calls onSuccess, 3-D Secure emits
 * nothing, and anything else calls onFail.
 */
internal class GetBankCardTemplateMapper(
    val interactor: ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor,
    val onSuccess: () -> Observable<RequestResult<ChatStateMachineAnswer>>,
    val onFail: () -> Observable<RequestResult<ChatStateMachineAnswer>>
) : Function<BankCardTemplateProviderResult, Observable<*>> {
    override fun apply(result: BankCardTemplateProviderResult): Observable<*> = when (result.status) {
        BankCardTemplateProviderResult.Status.TEMPLATE_PREPARED -> {
            interactor.rocketInteractor.handlePaymentFormSectionImpression(psMethod = PsMethod.CARD)
            interactor.repository.request(
                ChatStateMachineRepository.Parameters(
                    event = ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD,
                    state = ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_BANK_CARD,
                    payload = ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor.Payload(webView = result.payload),
                )
            )
        }

        BankCardTemplateProviderResult.Status.BUTTON_CLICK_EVENT -> interactor.repository.request(
            ChatStateMachineRepository.Parameters(
                event = ChatStateMachineRepository.Event.PAYMENT_PROCESSING,
                state = ChatStateMachineRepository.State.PAYMENT_LOADER,
                payload = ChatAcceptSubscriptionInvitationUniversalLinkInteractor.Payload(),
            )
        )

        BankCardTemplateProviderResult.Status.EXCEPTION_AMOUNT_EXCEED -> interactor.billingRepository
            .getSubscriptionProductOptions(false, true, true)
            .flatMap(HandleAmountExceedMapper(interactor, result.payload))

        BankCardTemplateProviderResult.Status.SUCCESS -> onSuccess()
        BankCardTemplateProviderResult.Status.CARD_3DS -> Observable.empty<Any>()
        else -> onFail()
    }
}
