package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.utils.Assert

internal class PaymentErrorRepeatHandler(
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val presenter: ChatPresenter,
) : Function1<ChatEvents.PaymentErrorRepeatEvent, Unit> {

    override fun invoke(event: ChatEvents.PaymentErrorRepeatEvent) {
        // A set forceRenewErrorInfo takes priority: the repeat replays force renew, and the option
        // null checks below are skipped.
        scenario.forceRenewErrorInfo?.let { forceRenewErrorInfo ->
            provider.rocketInteractor.paymentExceedButtonClick(
                scenario.purchaseOption,
                forceRenewErrorInfo.triedPsAccount,
                forceRenewErrorInfo.purchaseId,
            )
            val paymentObservable = provider.forceRenewRepeatInteractor.doBusinessLogic()


            // startWith puts PAYMENT_PROCESSING ahead of any payment result, so the chat shows
            // processing first.
            val events = paymentObservable
                .startWith(
                    provider.repository
                        .request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.PAYMENT_PROCESSING)),
                )
            // No immediate state is set, because the processing state comes from the stream
            // itself.
            presenter.fire(
                parameters = events,
                tagClass = ChatEvents.PaymentErrorRepeatEvent::class.java,
                immediateState = null,
            )

        } ?: scenario.purchaseOption?.let { purchaseOption ->
            scenario.currentPaymentOption?.let { currentPaymentOption ->
                val method = provider.paymentMethodsInteractor.getPaymentMethod(currentPaymentOption, null)
                // The change request is subscribed only after DEFAULT_THROTTLE_TIME ms. The
                // PAYMENT_PROCESSING state, prepended after the delay, is still emitted at once.
                provider.rocketInteractor.paymentErrorMethodClick(purchaseOption, method)
                (if (currentPaymentOption.isExistingSberPay) {
                    // Flags are checked in the order SberPay, SBP, bank card. The first true one
                    // picks the interactor.
                    provider.changePaymentMethodToSberPayInteractor.changeToExisting(purchaseOption, currentPaymentOption)
                } else if (currentPaymentOption.isExistingSbp) {
                    provider.changePaymentMethodToSbpInteractor.changeToExisting(purchaseOption, currentPaymentOption)
                } else if (currentPaymentOption.isExistingBankCard) {
                    provider.changePaymentMethodToBankCardInteractor.changeToExisting(purchaseOption, currentPaymentOption)
                } else {
                    // For an unknown method, only PAYMENT_PROCESSING is emitted, since the change
                    // stream is empty.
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
                    .startWith(
                        provider.repository
                            .request(ChatStateMachineRepository.Parameters(ChatStateMachineRepository.Event.PAYMENT_PROCESSING)),
                    )
                    .let { parameters ->
                        presenter.fire(
                            parameters = parameters,
                            tagClass = ChatEvents.PaymentErrorRepeatEvent::class.java,
                            immediateState = null,
                        )
                    }
            } ?: Assert.fail("Null paymentOption in PaymentErrorRepeatEvent")
        } ?: Assert.fail("Null purchaseOption in PaymentErrorRepeatEvent")
    }
}
