/*
 * Runs a purchase with a saved bank card, for either content or a subscription inside the chat,
 * and turns the billing outcome into the next chat step. Both public methods call doPurchase and
 * branch on its result. A non-blank redirect URL leads to fetching a card template, which then
 * re-requests the chat event, opens a web payment screen or retries the purchase. An amount-exceed
 * status goes to a private builder that logs impressions and sends a state-machine request, and
 * every other result goes to the result interactor. The content and subscription paths mirror each
 * other and differ only in their amount-exceed payload.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.billing.interactors.BankCardTemplateProvider
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.content.ChatSetupPaymentContentInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatPaymentResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.payment.subscription.ChatSetupPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.modelrepository.PurchaseResult
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.content.IContent

/**
 * All collaborators are injected, and the class holds no state of its own between calls.
 */
class ChatPaymentBySavedBankCardInteractor @Inject constructor(
    val bankCardTemplateProvider: BankCardTemplateProvider,
    val billingRepository: BillingRepository,
    val chatContextDataInteractor: ChatContextDataInteractor,
    val chatEventInteractor: ChatEventInteractor,
    val chatPaymentResultInteractor: ChatPaymentResultInteractor,
    val repository: ChatStateMachineRepository,
    val rocketPaymentContentInteractor: RocketPaymentContentInteractor,
    val rocketPaymentSubscriptionInteractor: RocketPaymentSubscriptionInteractor,
    val subscriptionController: SubscriptionController,
    val timeProvider: TimeProvider,
) {
    fun payContent(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        contentTitle: String,
        content: IContent,
    ): Observable<Any> {
        // Because of flatMap, each emission of doPurchase starts its own follow-up observable, and
        // the caller receives whatever that branch emits.
        return billingRepository.doPurchase(paymentOption).flatMap { result ->
            val redirectUrl = result.mBillingPurchase?.redirect_url
            // isNullOrBlank covers both a missing purchase object, where the safe call yields
            // null, and an empty URL, so the template is fetched only for a usable link.
            if (!redirectUrl.isNullOrBlank()) {
                // Есть ссылка для редиректа -- получаем по ней шаблон банковской карты.
                bankCardTemplateProvider.provideBankCardTemplate(redirectUrl, "").flatMap { template ->
                    if (template.isBlank()) {
                        // A blank template does not open a screen; the raw purchase result is
                        // passed to the chat event interactor instead.
                        chatEventInteractor.request(result)
                    } else if (result.mBillingPurchase != null) {
                        // With a non-blank template and a purchase object, the web screen gets the
                        // template as its first argument, while the other two arguments are fixed.
                        chatPaymentResultInteractor.openScreen(
                            ChatPaymentUrlWebScreen(
                                template,
                                "",
                                true
                            )
                        )
                    } else {
                        // In the remaining case the whole purchase starts over with the same
                        // arguments, which means a fresh doPurchase call.
                        payContent(
                            purchaseOption,
                            paymentOption,
                            contentTitle,
                            content
                        )
                    }
                }
            } else if (result.mStatus === PurchaseResult.Status.EXCEPTION_AMOUNT_EXCEED) {
                // The redirect check runs first, so this amount-exceed path is taken only when no
                // usable redirect URL came back; the status is compared by identity.
                provideAmountExceedResultObservableForContent(paymentOption, purchaseOption, content, contentTitle)
            } else {
                // Every remaining outcome is delegated unchanged, together with the purchase
                // option.
                chatPaymentResultInteractor.provideResult(result, purchaseOption)
            }
        }
    }

    /**
     * Follows payContent step by step, but without content data, and its retry branch calls
     * paySubscription.
     */
    fun paySubscription(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
    ): Observable<Any> {
        return billingRepository.doPurchase(paymentOption).flatMap { result ->
            val redirectUrl = result.mBillingPurchase?.redirect_url
            if (!redirectUrl.isNullOrBlank()) {
                // Есть ссылка для редиректа -- получаем по ней шаблон банковской карты.
                bankCardTemplateProvider.provideBankCardTemplate(redirectUrl, "").flatMap { template ->
                    if (template.isBlank()) {
                        chatEventInteractor.request(result)
                    } else if (result.mBillingPurchase != null) {
                        chatPaymentResultInteractor.openScreen(
                            ChatPaymentUrlWebScreen(
                                template,
                                "",
                                true
                            )
                        )
                    } else {
                        paySubscription(
                            purchaseOption,
                            paymentOption
                        )
                    }
                }
            } else if (result.mStatus === PurchaseResult.Status.EXCEPTION_AMOUNT_EXCEED) {
                // Unlike the content variant, this builder needs no content or title, because the
                // subscription data comes from the chat context.
                provideAmountExceedResultObservableForSubscription(purchaseOption, paymentOption)
            } else {
                chatPaymentResultInteractor.provideResult(result, purchaseOption)
            }
        }
    }

    /**
     * The lambda is handed to provideContentAmountExceed; when it runs, or whether it runs, is
     * decided by that interactor.
     */
    private fun provideAmountExceedResultObservableForContent(
        paymentOption: PaymentOption,
        purchaseOption: PurchaseOption,
        content: IContent,
        contentTitle: String,
    ) = chatPaymentResultInteractor.provideContentAmountExceed(
        purchaseOption, paymentOption
    ) {
        // Both impressions are recorded before the state-machine request is sent.
        rocketPaymentContentInteractor.paymentExistingBankCardImpression()
        rocketPaymentContentInteractor.paymentBuyButtonImpression(paymentOption)

        val state = ChatStateMachineRepository.State.PAYMENT_CONTENT_AMOUNT_EXCEED_FROM_SAVED_BANK_CARD
        val event = ChatStateMachineRepository.Event.AMOUNT_EXCEED_WITHOUT_CHOICE
        // Packs the account from the payment option and the current server time; the two trailing
        // false flags are positional constructor arguments.
        val payload = ChatSetupPaymentContentInteractor.PaymentPayload(
            purchaseOption,
            content,
            contentTitle,
            paymentOption.payment_system_account,
            timeProvider.getServerTime(),
            false,
            false
        )
        // Moves the state machine into the saved-card amount-exceed content state with the
        // no-choice event.
        repository.request(
            ChatStateMachineRepository.Parameters(
                event,
                state,
                payload
            )
        )
    }

    private fun provideAmountExceedResultObservableForSubscription(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
    ) = chatPaymentResultInteractor.provideSubscriptionAmountExceed(
        purchaseOption, paymentOption
    ) {
        // The cast throws ClassCastException unless the current scenario is PaymentSubscription,
        // so this path requires that scenario to be active.
        val currentScenario = chatContextDataInteractor.chatContextData.currentScenario
            as ChatContextData.ScenarioType.PaymentSubscription
        val isProlongation = currentScenario.isProlongation
        rocketPaymentSubscriptionInteractor.paymentExistingBankCardImpression(purchaseOption)
        rocketPaymentSubscriptionInteractor.paymentBuyButtonImpression(purchaseOption, paymentOption)

        val state = ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_FROM_SAVED_BANK_CARD
        val event = ChatStateMachineRepository.Event.AMOUNT_EXCEED_WITHOUT_CHOICE
        // The finish time is set only when isProlongation is true and an active subscription
        // matches object_id; otherwise takeIf or the safe calls make it null.
        val payload = ChatSetupPaymentSubscriptionInteractor.PaymentPayload(
            purchaseOption,
            paymentOption.payment_system_account,
            timeProvider.getServerTime(),
            subscriptionController.getActiveSubscriptionById(purchaseOption.object_id)
                ?.finish_time
                ?.takeIf { isProlongation },
            currentScenario.currentSubscriptionTitle,
            isProlongation = isProlongation,
            isDowngrade = false
        )
        // Sends the subscription amount-exceed state with the same no-choice event that the
        // content path uses.
        repository.request(
            ChatStateMachineRepository.Parameters(
                event,
                state,
                payload
            )
        )
    }
}
