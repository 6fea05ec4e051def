/*
 * Adds a bank card from the chat. It loads the payment-system accounts, starts a card-adding
 * purchase and sends the outcome to the chat state machine repository. Control goes from
 * doBusinessLogic through ChatAddCardAccountsHandler to ChatAddCardPurchaseHandler. That handler
 * may go on to a redirect web view, or to a card-added check followed by certificate activation.
 * The handlers share this instance and read its public fields directly.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

import ru.valvonex.billing.card.BankCardPurchaser
import ru.valvonex.billing.card.TemplateWebViewWrapper
import ru.valvonex.billing.interactors.CheckPsAccountAddedInteractor
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.RocketPaymentInteractor
import ru.valvonex.client.screensimpl.chat.interactor.certificate.ChatCertificateActivationInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult

@BasePresenterScope
class ChatAddCardInteractor @Inject constructor(
    @JvmField val mBankCardPurchaser: BankCardPurchaser,
    @JvmField val mRepository: ChatStateMachineRepository,
    @JvmField val mChatActivateCertificateInteractor: ChatCertificateActivationInteractor,
    @JvmField val mRocketPaymentInteractor: RocketPaymentInteractor,
    @JvmField val mCheckPsAccountAddedInteractor: CheckPsAccountAddedInteractor
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatAddCardInteractor.Params> {
    /**
     * Nothing runs until the returned Observable is subscribed. An error while loading the
     * accounts ends the chain before any purchase starts.
     */
    override fun doBusinessLogic(parameters: Params): Observable<RequestResult<ChatStateMachineAnswer>> {
        return mBankCardPurchaser.psAccounts
            .flatMap(ChatAddCardAccountsHandler(this, parameters))
    }

    companion object

    /**
     * A non-null certificate makes a successful purchase go on to check for the card and activate
     * the certificate.
     */
    class Params(val certificate: String? = null)
    class UrlWebviewCert(val url: String, val webview: TemplateWebViewWrapper, val cert: String? = null)
}
