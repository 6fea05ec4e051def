/*
 * Turns a purchase paid with a new bank card into chat state-machine requests or result streams.
 * Both public methods call billingRepository.purchase and branch on the reply. A purchase with a
 * non-blank redirect URL goes to the bank-card template provider, whose Result either pushes a
 * chat state carrying a PaymentContentPayload or PaymentSubscriptionPayload into the repository,
 * or reports a failure. A purchase without a redirect is settled by its status. The NEED_CANCEL
 * branches also read the provider's bankCardTemplate property, and any error raised along the
 * chain is replaced with a failure of code -1 and no message.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import ru.valvonex.client.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

import javax.inject.Inject

import ru.valvonex.billing.bankcard.BankCardTemplate
import ru.valvonex.billing.interactors.BankCardTemplateProvider
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData.ScenarioType
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentContentResultInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatPaymentSubscriptionResultInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.BankCardTemplateProviderResult
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.billing.BillingPurchase
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption
import ru.valvonex.models.billing.Status
import ru.valvonex.tools.StringResourceWrapper

/**
 * Интерактор помогает в заведении новой банковской карты, осуществлении платежа
 * и обработке ответа от платежной системы.
 */
class ChatPaymentByNewBankCardInteractor @Inject constructor(

    val bankCardTemplateProvider: BankCardTemplateProvider,

    val billingRepository: BillingRepository,

    val chatContextDataInteractor: ChatContextDataInteractor,

    val paymentContentResultInteractor: ChatPaymentContentResultInteractor,

    val paymentSubscriptionResultInteractor: ChatPaymentSubscriptionResultInteractor,

    val repository: ChatStateMachineRepository,

    val rocketPaymentContentInteractor: RocketPaymentContentInteractor,

    val rocketPaymentSubscriptionInteractor: RocketPaymentSubscriptionInteractor,

    val strings: StringResourceWrapper,
) {

    /**
     * Полезная нагрузка, которая передастся в состояние & в данные шаблона.
     */
    class PaymentContentPayload(

        val template: BankCardTemplate,

        val extraDescription: String?,

        val withChangePaymentMethod: Boolean,
    )

    /**
     * Полезная нагрузка, которая передастся в состояние & в данные шаблона.
     */
    class PaymentSubscriptionPayload(

        val template: BankCardTemplate,

        val extraDescription: String?,

        val showUpsaleWarning: Boolean,

        val withChangePaymentMethod: Boolean,

        val currentSubscriptionTitle: String?,

        val isTrial: Boolean,
    )

    /**
     * Builds its result by flat-mapping the purchase reply into exactly one outcome stream.
     * purchaseOption feeds only the analytics impressions, and extraDescription ends up only in
     * the payload. Every non-success reply becomes code -1 with a null message, whereas
     * paySubscription forwards server error details.
     */
    fun payContent(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        extraDescription: String?,
    ) = billingRepository.purchase(
        paymentOption
    ).flatMap { requestResult: RequestResult<out Any?> ->

        var flatMappedObservable: Observable<*>

        /**
         * Any reply that is not a SuccessResult falls through to the generic failure, including
         * server error replies.
         */
        if (requestResult is SuccessResult<*>) {
            // The success value is cast to a nullable BillingPurchase. A value of another type
            // throws inside flatMap, and the trailing onErrorResumeNext turns that into
            // provideFail(-1, null).
            val purchase = requestResult.mT as BillingPurchase?
            val redirectUrl = purchase?.redirect_url

            // A non-blank URL sends the flow through the template provider. A blank or missing URL
            // with a non-null purchase is decided by its status below, and a null purchase fails.
            if (!redirectUrl.isNullOrBlank()) {
                // The second argument is an empty string here, while paySubscription passes a
                // title for trial options. The provider's stream is then flat-mapped by its Result
                // value.
                flatMappedObservable = bankCardTemplateProvider.provideBankCardTemplate(
                    redirectUrl,
                    "",
                ).flatMap { bankCardTemplateProviderResult: BankCardTemplateProviderResult ->
                    when (bankCardTemplateProviderResult.result) {
                        // Both impressions are sent before repository.request builds its payload.
                        // If the payload cast to BankCardTemplate fails, the impressions are
                        // already logged and the cast error still ends in provideFail(-1, null).
                        BankCardTemplateProviderResult.Result.SUCCESS -> {
                            // onSuccess
                            val onSuccess = {
                                rocketPaymentContentInteractor
                                    .paymentNewBankCardImpression(purchaseOption = purchaseOption)

                                rocketPaymentContentInteractor.paymentBuyButtonImpression(
                                    purchaseOption = purchaseOption,
                                    method = paymentOption
                                )

                                repository.request(

                                    parameters = Parameters(

                                        event = Event.AMOUNT_EXCEED_WITHOUT_CHOICE,

                                        state = State.PAYMENT_CONTENT_AMOUNT_EXCEED_FROM_NEW_BANK_CARD,

                                        payload = PaymentContentPayload(
                                            template = bankCardTemplateProviderResult.payload as BankCardTemplate,
                                            extraDescription = extraDescription,
                                            withChangePaymentMethod = false
                                        )
                                    )
                                )
                            }
                            // fromCallable defers the lambda, so the impressions and the state
                            // request run only on subscription. The Observable emits whatever
                            // repository.request returns.
                            Observable.fromCallable(onSuccess)
                        }
                        // This branch takes the template the provider built for this purchase, not
                        // the result's payload. If it is null, the !! throws and the outer
                        // onErrorResumeNext turns it into provideFail(-1).
                        BankCardTemplateProviderResult.Result.NEED_CANCEL ->
                            // onNeedCancel
                            Observable.fromCallable {
                                // Compared with SUCCESS, this branch targets the _2 state and
                                // sends no impressions.
                                repository.request(
                                    parameters = Parameters(
                                        event = Event.AMOUNT_EXCEED_WITHOUT_CHOICE,
                                        state = State.PAYMENT_CONTENT_AMOUNT_EXCEED_FROM_NEW_BANK_CARD_2,
                                        payload = PaymentContentPayload(
                                            template = bankCardTemplateProvider.bankCardTemplate!!,
                                            extraDescription = extraDescription,
                                            withChangePaymentMethod = false
                                        )
                                    )
                                )
                            }
                        // onCancelled
                        BankCardTemplateProviderResult.Result.CANCELLED ->
                            paymentContentResultInteractor.provideFail(
                                bankCardTemplateProviderResult.errorCode,
                                bankCardTemplateProviderResult.error,
                            )

                        // onError
                        BankCardTemplateProviderResult.Result.ERROR ->
                            paymentContentResultInteractor.provideFail(
                                bankCardTemplateProviderResult.errorCode,
                                bankCardTemplateProviderResult.error,
                            )

                        // По умолчанию -- ошибка.
                        else -> paymentContentResultInteractor.provideFail(
                            bankCardTemplateProviderResult.errorCode,
                            bankCardTemplateProviderResult.error,
                        )
                    }
                }
            } else if (purchase != null) {
                // A purchase with status NEW and no redirect yields Observable.empty(), which
                // completes without emitting, so neither success nor failure is reported. OK hands
                // the purchase to provideSuccess, and any other status reports code -1.
                flatMappedObservable = when (purchase.status) {
                    Status.NEW -> Observable.empty()
                    Status.OK -> paymentContentResultInteractor.provideSuccess(
                        purchase
                    )
                    else -> paymentContentResultInteractor.provideFail(
                        -1,
                        null
                    )
                }
            } else {
                // Reached when the reply succeeded but carried no purchase at all.
                flatMappedObservable = paymentContentResultInteractor.provideFail(
                    -1,
                    null
                )
            }

        } else {
            flatMappedObservable = paymentContentResultInteractor.provideFail(-1, null)
        }

        /**
         * The chosen stream is returned from the flatMap lambda. The onErrorResumeNext that
         * follows catches errors from the purchase stream, the casts, the provider and the
         * callables alike. It swaps them for provideFail(-1, null), dropping the original error.
         */
        flatMappedObservable

    }.onErrorResumeNext(

        Function
        { paymentContentResultInteractor.provideFail(-1, null) }
    )

    /**
     * Follows the same flow as payContent but reports through the subscription result interactor
     * and subscription analytics. Both template branches cast the chat's current scenario to
     * ScenarioType.PaymentSubscription. A ServerAnswerError reply keeps its server error code and
     * message instead of collapsing to -1.
     */
    fun paySubscription(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        extraDescription: String?,
    ) = billingRepository.purchase(
        paymentOption
    ).flatMap { requestResult: RequestResult<*> ->

        var flatMappedObservable: Observable<*>

        // Three reply kinds are handled: success, server answer error, and anything else.
        if (requestResult is SuccessResult<*>) {
            // The same nullable cast as in payContent. A wrong type ends in provideFail(-1, null)
            // through onErrorResumeNext.
            val purchase = requestResult.mT as BillingPurchase?
            val redirectUrl = purchase?.redirect_url

            // The order is reversed from payContent: the blank-URL case comes first. A null
            // purchase is covered here too, since its URL is null.
            if (redirectUrl.isNullOrBlank()) {

                // purchase?.status is null when there is no purchase, and null matches only the
                // else branch. For example, a success reply with no purchase reports
                // provideFail(-1, null).
                flatMappedObservable = when (purchase?.status) {
                    // NEW completes without emitting, so the caller gets no result event.
                    Status.NEW -> Observable.empty()
                    // Unlike the content flow, success also receives purchaseOption.
                    Status.OK -> paymentSubscriptionResultInteractor.provideSuccess(
                        purchase,
                        purchaseOption
                    )
                    else -> paymentSubscriptionResultInteractor
                        .provideFail(-1, null)
                }

            } else {
                // For trial options, the provider's second argument is the localized
                // chat_used_trial_title string. Otherwise it is empty.
                val template = if (purchaseOption.trial) {
                    strings.getString(R.string.chat_used_trial_title)
                } else ""

                // The provider's Result picks the branch below. CANCELLED, ERROR and any other
                // value pass the provider's own errorCode and error to provideFail.
                flatMappedObservable = bankCardTemplateProvider
                    .provideBankCardTemplate(redirectUrl, template)
                    .flatMap { bankCardTemplateProviderResult: BankCardTemplateProviderResult ->
                        when (bankCardTemplateProviderResult.result) {
                            // The scenario cast runs after both impressions are logged. If the
                            // chat is in another scenario, the impressions are still sent, the
                            // cast throws, and the error becomes provideFail(-1, null). isTrial
                            // comes from the purchase option, and currentSubscriptionTitle comes
                            // from the scenario.
                            BankCardTemplateProviderResult.Result.SUCCESS -> {
                                // onSuccess
                                val onSuccess = {
                                    rocketPaymentSubscriptionInteractor
                                        .paymentNewBankCardImpression(purchaseOption = purchaseOption)

                                    rocketPaymentSubscriptionInteractor
                                        .paymentBuyFromNewBankCardButtonImpression(purchaseOption = purchaseOption)

                                    val currentScenario = chatContextDataInteractor.chatContextData
                                        .currentScenario as ScenarioType.PaymentSubscription

                                    repository.request(

                                        parameters = Parameters(

                                            event = Event.AMOUNT_EXCEED_WITHOUT_CHOICE,

                                            state = State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_FROM_NEW_BANK_CARD,

                                            payload = PaymentSubscriptionPayload(
                                                template = bankCardTemplateProviderResult.payload as BankCardTemplate,
                                                extraDescription = extraDescription,
                                                showUpsaleWarning = false,
                                                withChangePaymentMethod = false,
                                                currentSubscriptionTitle = currentScenario.currentSubscriptionTitle,
                                                isTrial = purchaseOption.trial
                                            )
                                        )
                                    )
                                }
                                // Deferred like the content case, so the scenario is read at
                                // subscription time, not when the provider result arrives.
                                Observable.fromCallable(onSuccess)
                            }
                            // onNeedCancel
                            BankCardTemplateProviderResult.Result.NEED_CANCEL -> Observable.fromCallable {
                                // The same scenario cast as SUCCESS, but this branch logs no
                                // impressions before it. A non-subscription scenario fails here
                                // directly.
                                val currentScenario = chatContextDataInteractor
                                    .chatContextData
                                    .currentScenario as ScenarioType.PaymentSubscription

                                // Template comes from the provider, so a null template also ends
                                // in provideFail(-1) through onErrorResumeNext.
                                repository.request(Parameters(

                                    event = Event.AMOUNT_EXCEED_WITHOUT_CHOICE,

                                    state = State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_FROM_NEW_BANK_CARD_2,

                                    payload = PaymentSubscriptionPayload(
                                        template = bankCardTemplateProvider.bankCardTemplate!!,
                                        extraDescription = extraDescription,
                                        showUpsaleWarning = false,
                                        currentSubscriptionTitle = currentScenario.currentSubscriptionTitle,
                                        isTrial = purchaseOption.trial,
                                        withChangePaymentMethod = false
                                    ),
                                ))
                            }
                            // onCancelled
                            BankCardTemplateProviderResult.Result.CANCELLED ->
                                paymentSubscriptionResultInteractor.provideFail(
                                    bankCardTemplateProviderResult.errorCode,
                                    bankCardTemplateProviderResult.error,
                                )

                            // onError
                            BankCardTemplateProviderResult.Result.ERROR ->
                                paymentSubscriptionResultInteractor.provideFail(
                                    bankCardTemplateProviderResult.errorCode,
                                    bankCardTemplateProviderResult.error,
                                )

                            // По умолчанию -- ошибка.
                            else -> paymentSubscriptionResultInteractor.provideFail(

                                bankCardTemplateProviderResult.errorCode,

                                bankCardTemplateProviderResult.error,

                                )
                        }
                    }
            }

        } else if (requestResult is ServerAnswerError<*>) {
            // Smart-cast by the is-check, so its error container is reachable without a further
            // cast.
            val serverAnswerError = requestResult

            // The server's error code and its error object's message are forwarded, so the
            // subscription failure reflects the real server answer.
            flatMappedObservable = paymentSubscriptionResultInteractor.provideFail(
                serverAnswerError.mErrorContainer.mError.ErrorCode,
                serverAnswerError.mErrorContainer.mErrorObject.message
            )

        } else {
            // Replies that are neither success nor server answer errors fail with code -1 and no
            // message.
            flatMappedObservable = paymentSubscriptionResultInteractor.provideFail(-1, null)
        }

        // The labeled return exits only the lambda. The stream is then wrapped by
        // onErrorResumeNext, which maps any error to provideFail(-1, null) as payContent does.
        return@flatMap flatMappedObservable

    }.onErrorResumeNext({ paymentSubscriptionResultInteractor.provideFail(-1, null) })
}
