/*
 * Runs a card-change payment and turns its outcome into a request to the chat state machine
 * repository. doBusinessLogic picks a payment option, builds change-card purchase params and pays
 * through the bank card purchaser. The purchase result chooses one of three paths: a redirect URL
 * sends ADD_CARD, a successful purchase sends CHANGE_CARD_SUCCESS after reloading accounts, and
 * anything else sends CHANGE_CARD_ERROR. The stored payment option is the only mutable state, so a
 * call without an option relies on an earlier call that supplied one.
 */
package ru.valvonex.client.screensimpl.chat.interactor

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.billing.card.BankCardPurchaser
import ru.valvonex.billing.entities.PurchaseParams
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PaymentSystemAccount
import ru.valvonex.models.screen.ChangeCardSuccessPayload
import ru.valvonex.models.screen.state.BankCardState
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ThreadUtils

@BasePresenterScope
internal class ChatChangeCardInteractor @Inject constructor(
    val mBankCardPurchaser: BankCardPurchaser,
    val mRepository: ChatStateMachineRepository,
    val mVersionInfoProvider: VersionInfoProvider.Runner,
    val mBillingRepository: BillingRepository,
    val mChatContextDataInteractor: ChatContextDataInteractor
) : Interactor<RequestResult<ChatStateMachineAnswer>, ChatChangeCardInteractor.Params>{

    /**
     * A null paymentOption means the option stored by an earlier call is reused.
     */
    class Params(val paymentOption: PaymentOption? = null)
    /**
     * Keeps the last non-null option passed in, across calls on this instance.
     */
    private var mStoredPaymentOption: PaymentOption? = null

    override fun doBusinessLogic(params: Params): Observable<RequestResult<ChatStateMachineAnswer>> {

        // A supplied option replaces the stored one; otherwise the stored one is used after
        // asserting it is not null. Example: a first call with option A stores A, and a second
        // call with null pays with A.
        val paymentOption = params.paymentOption?.also {
            mStoredPaymentOption = it
        } ?: run {
            Assert.assertNotNull(mStoredPaymentOption)
            mStoredPaymentOption
        }

        // True only when the current scenario is a ChangeCard scenario whose flag is set; no
        // scenario or any other scenario type gives false.
        val isTitleLinkCard = mChatContextDataInteractor.chatContextData
            .currentScenario?.let {
                if (it is ChatContextData.ScenarioType.ChangeCard) it.isTitleLinkCard else null
            } ?: false
        // Marks the purchase as a card change so the purchaser handles it as such, and attaches
        // the chosen option.
        val purchaseParams = PurchaseParams().apply {
            isChangeCard = true
            this.paymentOption = paymentOption
        }

        return mBankCardPurchaser.pay(purchaseParams).flatMap {
            // The work that follows is asserted to run off the main thread.
            Assert.assertFalse(ThreadUtils.isOnMainThread())

            // A non-blank redirect_url is checked first, so it wins even when the purchase also
            // reports success. The payload is cast to BankCardTemplate, which throws
            // ClassCastException for any other payload type.
            if (!it.mBillingPurchase?.redirect_url.isNullOrBlank()) {
                mRepository.request(ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.ADD_CARD
                    ,ChatStateMachineRepository.State.ADD_CARD
                    ,UrlWebviewCert(
                        url = it.mBillingPurchase!!.redirect_url
                        ,template = it.mPayload as BankCardTemplate
                    )
                ))
            } else if (it.mBillingPurchase?.isSuccessful() == true) {
                // Waits three seconds on the computation scheduler before fetching accounts; the
                // emitted timer value is ignored.
                Observable.timer(3, TimeUnit.SECONDS, Schedulers.computation())
                    .flatMap { getResult -> mBillingRepository.psAccounts }
                    .flatMap {
                        // Linear search for the account whose id equals the option's payment
                        // system account id; null entries are skipped and the first match wins. If
                        // the option has no payment system account, account stays null. The !!
                        // throws NullPointerException when no option was resolved.
                        var account: PaymentSystemAccount? = null
                        if (paymentOption!!.payment_system_account != null) {
                            for (psa in it) {
                                if ((psa != null) && (psa.id == paymentOption.payment_system_account.id)) {
                                    account = psa
                                    break
                                }
                            }
                        }
                        // A matched account becomes a BankCardState, with its expiry formatted by
                        // DateUtils.formatCardDate.
                        val accountState = if (account == null) null else {
                            BankCardState(
                                id_psa = account.id,
                                icon = account.bank_key,
                                title = account.title,
                                validTill = DateUtils.formatCardDate(account.expires),
                                paySystem = account.ps_type
                            )
                        }

                        // Without a matched account, success is reported with neither card state
                        // nor subscription.
                        if (accountState == null) {
                            mRepository.request(ChatStateMachineRepository.Parameters(
                                ChatStateMachineRepository.Event.CHANGE_CARD_SUCCESS
                                ,ChatStateMachineRepository.State.CHANGE_CARD_SUCCESS
                                ,ChangeCardSuccessPayload(
                                    currentCardState = null
                                    ,subscription = null
                                    ,isTitleLinkCard = isTitleLinkCard
                                )
                            ))
                        } else {
                            // With a match, the version is fetched, then subscription info for its
                            // first component, and success is reported with both the card state
                            // and that subscription.
                            mVersionInfoProvider
                                .fromVersion()
                                .flatMap {
                                    mBillingRepository.getSubscriptionInfo(it.first)
                                        .flatMap {
                                            mRepository.request(ChatStateMachineRepository.Parameters(
                                                ChatStateMachineRepository.Event.CHANGE_CARD_SUCCESS
                                                ,ChatStateMachineRepository.State.CHANGE_CARD_SUCCESS
                                                ,ChangeCardSuccessPayload(
                                                    currentCardState = accountState
                                                    ,subscription = it
                                                    ,isTitleLinkCard = isTitleLinkCard
                                                )
                                            ))
                                        }
                                }
                        }
                    }
            } else {
                // Neither a redirect nor a successful purchase: the error event is sent with code
                // 0.
                mRepository.request(ChatStateMachineRepository.Parameters(
                    ChatStateMachineRepository.Event.CHANGE_CARD_ERROR
                    ,ChatStateMachineRepository.State.CHANGE_CARD_ERROR
                    ,ChangeCardErrorPayload(0, isTitleLinkCard)
                ))
            }
        }
    }

    /**
     * Payload for the error event; errorCode is readable as a property.
     */
    class ChangeCardErrorPayload(
        val errorCode: Int,
        isTitleLinkCard: Boolean
    )

    /**
     * Payload for the ADD_CARD event, carrying the redirect URL and the bank card template.
     */
    class UrlWebviewCert(
        url: String,
        val template: BankCardTemplate
    )

    companion object
}
