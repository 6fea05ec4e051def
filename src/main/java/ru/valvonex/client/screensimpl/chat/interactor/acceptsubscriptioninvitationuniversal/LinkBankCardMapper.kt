/*
 * Handles the result of adding a card account. A usable redirect URL opens the card template and
 * continues through GetBankCardTemplateMapper; otherwise the flow fails.
 */
package ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.RedirectUrl

internal class LinkBankCardMapper(
    val interactor: ChatAcceptSubscriptionInvitationUniversalLinkBankCardInteractor,
    val onSuccess: () -> Observable<RequestResult<ChatStateMachineAnswer>>,
    val onFail: () -> Observable<RequestResult<ChatStateMachineAnswer>>
) : Function<RequestResult<RedirectUrl>, Observable<*>> {
    override fun apply(redirectUrlRequestResult: RequestResult<RedirectUrl>): Observable<*> {
        // get() may return null and redirect_url may itself be null. Both cases, like a blank URL,
        // end in onFail without any further request.
        val redirectUrl = redirectUrlRequestResult.get()?.redirect_url
        return if (redirectUrl.isNullOrBlank()) {
            onFail.invoke()
        } else {
            // The web view title is looked up by a fixed string id through the interactor's string
            // wrapper.
            val webViewTitle = interactor.strings.getString(2131952081)
            interactor.bankCardTemplateProvider.provideBankCardTemplate(
                url = redirectUrl,
                webViewTitle = webViewTitle
            ).flatMap(
                GetBankCardTemplateMapper(
                    interactor,
                    onSuccess,
                    onFail
                )
            )
        }
    }
}
