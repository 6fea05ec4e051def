/*
 * Retries a payment after an error, with one handler per chat scenario: changing the payment
 * method, paying for content and paying for a subscription. Each handler reads the purchase option
 * and the current payment option from its scenario, then logs a click through a rocket interactor.
 * It builds an Observable whose first items come from the repository's PAYMENT_PROCESSING request
 * and whose later items come from the retried payment. That Observable goes to presenter.fire,
 * tagged with the PaymentErrorRepeatEvent class and no request state. A missing purchase or
 * payment option ends in Assert.fail and no payment is made.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.utils.Assert
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentContentInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.state.payment.ChatPaymentMethodState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.models.billing.PurchaseOption

internal class PaymentErrorRepeatHandler(
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val presenter: ChatPresenter,
) : Function1<ChatEvents.PaymentErrorRepeatEvent, Unit> {

    override fun invoke(event: ChatEvents.PaymentErrorRepeatEvent) {
        // When the scenario carries force-renew error info, the retry goes through
        // forceRenewRepeatInteractor and logs the exceed button click with the tried account and
        // the purchase id. The elvis fallback below runs when forceRenewErrorInfo is null. It
        // would also run if this block's last expression, the result of presenter.fire, were null.
        scenario.forceRenewErrorInfo?.let { forceRenewErrorInfo ->
            provider.rocketInteractor.paymentExceedButtonClick(
                scenario.purchaseOption,
                forceRenewErrorInfo.triedPsAccount,
                forceRenewErrorInfo.purchaseId,
            )
            val paymentObservable = provider.forceRenewRepeatInteractor.doBusinessLogic()


            // Casting to Any lets the payment items share one stream with the repository request.
            // startWith subscribes to that request first, so its processing state is emitted
            // before any retry result.
            val events = paymentObservable
                .cast(Any::class.java)
                .startWith(
                    provider.repository
                        .request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.PAYMENT_PROCESSING)),
                )
            presenter.fire(
                events,
                ChatEvents.PaymentErrorRepeatEvent::class.java,
                null,
            )

        } ?: scenario.purchaseOption?.let { purchaseOption ->
            scenario.currentPaymentOption?.let { currentPaymentOption ->
                val method = provider.paymentMethodsInteractor.getPaymentMethod(currentPaymentOption, null)
                provider.rocketInteractor.paymentErrorMethodClick(purchaseOption, method)
                (if (currentPaymentOption.isExistingSberPay) {
                    provider.changePaymentMethodToSberPayInteractor.changeToExisting(purchaseOption, currentPaymentOption)
                } else if (currentPaymentOption.isExistingSbp) {
                    provider.changePaymentMethodToSbpInteractor.changeToExisting(purchaseOption, currentPaymentOption)
                } else if (currentPaymentOption.isExistingBankCard) {
                    provider.changePaymentMethodToBankCardInteractor.changeToExisting(purchaseOption, currentPaymentOption)
                } else {
                    Assert.fail("Unknown ps method " + currentPaymentOption.ps_method + " in retry of amount exceed!")
                    Observable.empty()
                })
                    .delaySubscription(
                        Observable.timer(
                            ChatPresenter.DEFAULT_THROTTLE_TIME,
                            TimeUnit.MILLISECONDS,
                            Schedulers.computation(),
                        ),
                    )
                    .cast(Any::class.java)
                    .startWith(
                        provider.repository
                            .request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.PAYMENT_PROCESSING)),
                    )
                    .let { parameters ->
                        presenter.fire(
                            parameters,
                            ChatEvents.PaymentErrorRepeatEvent::class.java,
                            null,
                        )
                    }
            } ?: Assert.fail("Null paymentOption in PaymentErrorRepeatEvent")
        } ?: Assert.fail("Null purchaseOption in PaymentErrorRepeatEvent")
    }
}

/**
 * Handler for repeating payment after error
 */
internal class PaymentErrorRepeatHandler1(
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val chatPresenter: ChatPresenter
) {
    /**
     * also returns its receiver, so each Assert.fail fallback runs only when its option is null.
     * Example: if purchaseOption is set and currentPaymentOption is null, only the inner
     * Assert.fail runs, with no analytics and no payment.
     */
    operator fun invoke(event: ChatEvents.PaymentErrorRepeatEvent) {
        scenario.purchaseOption?.also { purchaseOption ->
            scenario.currentPaymentOption?.also { paymentOption ->
                val rocketPaymentContentInteractor = provider.rocketPaymentContentInteractor
                val paymentMethod: ChatPaymentMethodState? =
                    provider.paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
                val element: RocketUIElement = RocketUiFactory.paymentMethodSection("repeat")
                // When the payment option resolves to no method, the click is sent with empty
                // details; otherwise the details name the method section for a payment error.
                val details: RocketBaseEvent.Details = if (paymentMethod != null) {
                    RocketDetailsCreator.createForPaymentError(
                        RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(paymentMethod)
                    )
                } else {
                    RocketBaseEvent.Details.EMPTY
                }
                // The rocket purchase is built with the fixed CARDS key for every kind of payment
                // option.
                val rocketPurchase: RocketEvent.Purchase =
                    RocketPaymentContentInteractor.getRocketPurchase(purchaseOption, PsKey.CARDS)
                rocketPaymentContentInteractor.rocket.click(
                    element,
                    details,
                    rocketPurchase,
                    rocketPaymentContentInteractor.getPaymentFormPage()
                )
                // doBusinessLogic is subscribed DEFAULT_THROTTLE_TIME milliseconds after fire
                // subscribes, on the computation scheduler. The PAYMENT_PROCESSING request that
                // startWith places in front runs at once.
                val doBusinessLogicOnRepeat = provider.paymentContentInteractor
                    .doBusinessLogic(purchaseOption, paymentOption)
                    .delaySubscription(
                        ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS, Schedulers.computation()
                    )
                    .startWith(
                        provider.repository.request(
                            ChatStateMachineRepository.Parameters(
                                event = ChatStateMachineRepository.Event.PAYMENT_PROCESSING
                            )
                        )
                    )
                chatPresenter.fire(
                    doBusinessLogicOnRepeat,
                    ChatEvents.PaymentErrorRepeatEvent::class.java,
                    null
                )
            } ?: Assert.fail("Null paymentOption in PaymentErrorRepeat")
        } ?: Assert.fail("Null purchaseOption in PaymentErrorRepeat")
    }
}

internal class PaymentErrorRepeatHandler2(
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
) {

    operator fun invoke(@Suppress("UNUSED_PARAMETER") chatEvent: ChatEvents.PaymentErrorRepeatEvent) {
        // The is-check works as a null check on purchaseOption and smart-casts it to
        // PurchaseOption for the calls below. A null option goes to the else branch and only fails
        // the assertion.
        when (val purchaseOption = scenario.purchaseOption) {
            is PurchaseOption -> {
                scenario.currentPaymentOption?.let { paymentOption ->
                    val rocketInteractor = provider.rocketPaymentSubscriptionInteractor
                    // The resolved method names the section in the click details, and the purchase
                    // is reported with the CARDS key.
                    val paymentMethod = provider.paymentMethodsInteractor.getPaymentMethod(paymentOption, null)
                    rocketInteractor.rocket.click(
                        RocketUiFactory.paymentMethodSection("repeat"),
                        RocketDetailsCreator.createForPaymentError(
                            RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(paymentMethod)
                        ),
                        RocketPaymentSubscriptionInteractor.getRocketPurchase(purchaseOption, PsKey.CARDS),
                        rocketInteractor.getPaymentFormPage(),
                    )
                    // Payment is retried after a short delay, the processing state is shown right away
                    val buyPayment = provider.paymentSubscriptionInteractor
                        .doBusinessLogic(purchaseOption, paymentOption)
                        .delaySubscription(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
                        .cast(Any::class.java)
                        .startWith(
                            ChatStateMachineRepository.Parameters(event = ChatStateMachineRepository.Event.PAYMENT_PROCESSING)
                                .let(provider.repository::request),
                        )
                    // No request state is passed, so no item is marked as loading. The delay above
                    // names no scheduler, so RxJava times it on its computation scheduler.
                    chatPresenter.fire(
                        buyPayment,
                        ChatEvents.PaymentErrorRepeatEvent::class.java,
                        null,
                    )
                } ?: Assert.fail("Null paymentOption in PaymentErrorRepeat")
            }
            else -> Assert.fail("Null purchaseOption in PaymentErrorRepeat")
        }
    }
}
