/*
 * Second step of the SberPay chain: once the current accounts are remembered, it adds a SberPay
 * account and passes the redirect to SberPayRedirectMapper.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.billing.PsKey

internal class SberPayLinkMapper(
    val interactor: ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor,
    val onFail: () -> Observable<RequestResult<ChatStateMachineAnswer>>,
    val onSuccess: () -> Observable<RequestResult<ChatStateMachineAnswer>>
) : Function<CheckPsAccountAddedInteractorV2.RememberPsAccountsResult, Observable<*>> {
    override fun apply(rememberPsAccountsResult: CheckPsAccountAddedInteractorV2.RememberPsAccountsResult): Observable<*> {
        return when (rememberPsAccountsResult) {
            // Any result but SUCCESS fails at once, so no SberPay account is added unless the
            // accounts were remembered first.
            CheckPsAccountAddedInteractorV2.RememberPsAccountsResult.SUCCESS -> interactor.billingRepository.addPsAccount(
                PsKey.SBERPAY
            ).flatMap(
                SberPayRedirectMapper(
                    interactor,
                    onFail,
                    onSuccess
                )
            )
            else -> onFail.invoke()
        }
    }
}
