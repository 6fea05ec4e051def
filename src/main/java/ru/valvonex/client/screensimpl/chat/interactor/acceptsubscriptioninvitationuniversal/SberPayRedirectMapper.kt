/*
 * Third step of the SberPay chain. With a redirect URL it logs the payment form impression, opens
 * the bank app at that URL and returns the account check. SberPayCheckResultMapper turns the
 * check's result into a callback.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.RedirectUrl
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.PsMethod

internal class SberPayRedirectMapper(
    val interactor: ChatAcceptSubscriptionInvitationUniversalLinkSberPayInteractor,
    val onFail: () -> Observable<RequestResult<ChatStateMachineAnswer>>,
    val onSuccess: () -> Observable<RequestResult<ChatStateMachineAnswer>>
) : Function<RedirectUrl, Observable<*>> {
    override fun apply(redirectUrl: RedirectUrl): Observable<*> {
        // A null or blank redirect fails without logging or opening anything.
        return if (redirectUrl.redirect_url.isNullOrBlank()) {
            onFail.invoke()
        } else {
            interactor.rocketInteractor.handlePaymentFormSectionImpression(
                psMethod = PsMethod.SBERPAY
            )
            // The bank app opens when apply runs, before the returned check stream is subscribed.
            interactor.paymentMethodController.openBankApp(
                link = redirectUrl.redirect_url
            )
            interactor.checkPsAccountAddedInteractor.checkPsAccountAdded(
                PsKey.SBERPAY
            ).flatMap(
                SberPayCheckResultMapper(
                    onSuccess,
                    onFail
                )
            )
        }
    }
}
