/*
 * Ends the SberPay chain: the account check result picks the success or the failure callback.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractorV2
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult

internal class SberPayCheckResultMapper(
    val onSuccess: () -> Observable<RequestResult<ChatStateMachineAnswer>>,
    val onFail: () -> Observable<RequestResult<ChatStateMachineAnswer>>
) : Function<CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult, Observable<*>> {
    override fun apply(checkPsAccountAddedResult: CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult): Observable<*> {
        return when (checkPsAccountAddedResult) {
            // Only SUCCESS counts; every other result calls onFail.
            CheckPsAccountAddedInteractorV2.CheckPsAccountAddedResult.SUCCESS -> onSuccess.invoke()
            else -> onFail.invoke()
        }
    }
}
