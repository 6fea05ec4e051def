/*
 * Links SberPay in the universal invitation flow. link first requests the given SberPay step from
 * the state machine, then remembers the current payment accounts. SberPayLinkMapper adds the
 * SberPay account and passes the redirect to SberPayRedirectMapper. That mapper opens the bank app
 * and checks, through SberPayCheckResultMapper, whether the account was added. The check ends in
 * onSuccess or onFail.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.rx.BillingRepository

/**
 * The chain's mappers use billingRepository, checkPsAccountAddedInteractor,
 * paymentMethodController and rocketInteractor through this instance, so remembering and checking
 * accounts share one checkPsAccountAddedInteractor.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
internal class ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor @Inject constructor(
    val billingRepository: BillingRepository,
    val checkPsAccountAddedInteractor: CheckPsAccountAddedInteractorV2,
    val paymentMethodController: PaymentMethodController,
    val repository: ChatStateMachineRepository,
    val rocketInteractor: RocketAcceptSubscriptionInvitationInteractor,
) {

    /**
     * Shows the SberPay link step (nextState) first, as the SBP link does with its step, then
     * remembers the accounts and runs the SberPayLinkMapper chain, which ends in onSuccess or
     * onFail. Both callbacks emit the state machine's answers under a wider stream type.
     */
    @Suppress("UNCHECKED_CAST")
    fun link(
        onSuccess: () -> Observable<*>,
        onFail: () -> Observable<*>,
        nextState: ChatStateMachineRepository.State,
    ): Observable<Any> =
        checkPsAccountAddedInteractor.rememberPsAccountsForCustomErrorHandling()
            .flatMap<Any>(
                SberPayLinkMapper(
                    this,
                    { onFail() as Observable<RequestResult<ChatStateMachineAnswer>> },
                    { onSuccess() as Observable<RequestResult<ChatStateMachineAnswer>> },
                )
            )
            .startWith(
                repository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY,
                        state = nextState,
                    )
                )
            )
}
