/*
 * Links a bank card in the universal invitation flow. link asks billing to add a card account and
 * hands the redirect result to LinkBankCardMapper. That mapper opens the card template and
 * finishes through GetBankCardTemplateMapper. The mappers read this interactor's fields through
 * the reference they are given, so those fields are shared with them.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import javax.inject.Inject
import ru.valvonex.billing.interactors.BankCardTemplateProvider
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.RedirectUrl
import ru.valvonex.models.billing.PsKey
import ru.valvonex.tools.StringResourceWrapper

/**
 * The mappers reach bankCardTemplateProvider, strings, paymentMethodsInteractor and repository
 * through this instance.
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
     * Adds a card account and follows its redirect to the card form (LinkBankCardMapper, then
     * GetBankCardTemplateMapper), which ends in onSuccess or onFail. Both callbacks emit the state
     * machine's answers under a wider stream type, as in the SberPay link.
     */
    @Suppress("UNCHECKED_CAST")
    fun link(
        onSuccess: () -> Observable<*>,
        onFail: () -> Observable<*>,
    ): Observable<Any> =
        billingRepository.addPsAccountForCustomErrorHandling(PsKey.CARDS)
            .flatMap<Any>(
                LinkBankCardMapper(
                    this,
                    { onSuccess() as Observable<RequestResult<ChatStateMachineAnswer>> },
                    { onFail() as Observable<RequestResult<ChatStateMachineAnswer>> },
                ) as Function<RequestResult<RedirectUrl>, Observable<Any>>
            )

    /**
     * State machine payload for the amount-exceed bank card step; HandleAmountExceedMapper fills
     * webView, which defaults to null.
     */
    @StabilityInferred(parameters = 0)
    class Payload(val webView: Any? = null)
}
