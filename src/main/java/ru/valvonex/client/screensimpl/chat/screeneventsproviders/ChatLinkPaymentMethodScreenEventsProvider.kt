/*
 * Builds the flows that react to payment-method events on the chat screen where the user links a
 * payment method. Each flow filters the shared events collector for one ChatEvents type, reports
 * the click through rocketInteractor, and for most events fires a linkPaymentMethodInteractor
 * result through the presenter. Choosing another payment first force-stops any running account
 * check in the SberPay, SBP and bank-card link interactors. Nothing happens until the caller
 * collects the returned flows.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.entities.CheckState
import ru.valvonex.billing.interactors.LinkPaymentMethodInteractor
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.link.ChatLinkPaymentMethodInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketLinkPaymentMethodInteractor
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.screen.state.payment.PaymentMethodType
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
public class ChatLinkPaymentMethodScreenEventsProvider @Inject constructor(
    val linkPaymentMethodInteractor: ChatLinkPaymentMethodInteractor,
    val paymentMethodController: PaymentMethodController,
    val rocketInteractor: RocketLinkPaymentMethodInteractor,
) {
    /**
     * onEach is lazy, so each handler runs only while the caller collects its flow. Each flow
     * takes only its own event type, so the order of the array does not change which handler runs.
     */
    public fun getScreenEvents(
        presenter: ChatPresenter,
        scenario: ChatContextData.ScenarioType.LinkPaymentMethod,
        eventsCollector: SharedFlowsHolder.Collector,
    ): Array<out Flow<*>> {
        return arrayOf(
            eventsCollector.ofType(ChatEvents.ChoosePayment::class.java).onEach {
                // Only a check in STARTED is moved to FORCE_STOPPED. A check in any other state
                // keeps that state, so a check that already finished keeps its outcome. The same
                // test is repeated for the SBP and bank-card interactors below.
                linkPaymentMethodInteractor.linkSberPayInteractor.linkPaymentMethodInteractor.checkPsAccountAddedInteractor.apply {
                    if (state == CheckState.STARTED) {
                        state = CheckState.FORCE_STOPPED
                    }
                }
                linkPaymentMethodInteractor.linkSbpInteractor.linkPaymentMethodInteractor.checkPsAccountAddedInteractor.apply {
                    if (state == CheckState.STARTED) {
                        state = CheckState.FORCE_STOPPED
                    }
                }
                linkPaymentMethodInteractor.linkBankCardInteractor.linkPaymentMethodInteractor.checkPsAccountAddedInteractor.apply {
                    if (state == CheckState.STARTED) {
                        state = CheckState.FORCE_STOPPED
                    }
                }
                // Reports the choose_card button press together with the interactor's current
                // details, error and payment form page, so the event carries the screen's present
                // context.
                rocketInteractor.rocket.click(
                    RocketUiFactory.otherButton("choose_card"),
                    rocketInteractor.currentDetails,
                    rocketInteractor.currentError,
                    rocketInteractor.paymentFormPage
                )
                // Fires after the checks above are stopped, so the list of link methods is shown
                // with no pending account check still running behind it.
                presenter.fire(
                    linkPaymentMethodInteractor.provideLinkMethodsChoice(),
                    LinkPaymentMethodInteractor::class.java,
                    null
                )
            },
            eventsCollector.ofType(ChatEvents.PaymentMethodNewSberPayEvent::class.java).onEach {
                // The last argument is false for the normal section. The error variant below
                // passes true for the same section type.
                rocketInteractor.paymentMethodSectionClick(
                    PaymentMethodType.NEW_SBERPAY,
                    it.adapterPos,
                    false
                )
                // PsKey.SBERPAY makes the link interactor run its SberPay flow. The presenter
                // receives the result with LinkPaymentMethodInteractor as the source class.
                presenter.fire(
                    linkPaymentMethodInteractor.doBusinessLogic(PsKey.SBERPAY),
                    LinkPaymentMethodInteractor::class.java,
                    null
                )
            },
            eventsCollector.ofType(ChatEvents.PaymentErrorMethodNewSberPayEvent::class.java).onEach {
                rocketInteractor.paymentMethodSectionClick(
                    PaymentMethodType.NEW_SBERPAY,
                    it.adapterPos,
                    true
                )
                presenter.fire(
                    linkPaymentMethodInteractor.doBusinessLogic(PsKey.SBERPAY),
                    LinkPaymentMethodInteractor::class.java,
                    null
                )
            },
            eventsCollector.ofType(ChatEvents.PaymentMethodNewSbpEvent::class.java).onEach { event ->
                val type = event.methodType
                // find returns the first available bank whose type matches the event's method
                // type, or null if none does. On null, selectedBank?.schema passes null to
                // doBusinessLogic.
                val selectedBank =
                    paymentMethodController.availableBanks.find { it.type == type }
                // The position adds the bank's index inside the section plus one to the section
                // position. For example, adapterPos 2 and innerIndex 1 give 4.
                rocketInteractor.paymentMethodSectionClick(
                    type,
                    event.adapterPos + event.innerIndex + 1,
                    false
                )
                // Here the second argument is the event class. The error variant passes
                // ChatLinkPaymentMethodInteractor instead.
                presenter.fire(
                    linkPaymentMethodInteractor.doBusinessLogic(PsKey.SBP, selectedBank?.schema),
                    ChatEvents.PaymentMethodNewSbpEvent::class.java,
                    null
                )
            },
            eventsCollector.ofType(ChatEvents.PaymentErrorMethodNewSbpEvent::class.java).onEach { event ->
                val type = event.methodType
                // The bank is looked up the same way as in the non-error SBP handler, and a
                // missing match again yields a null schema.
                val selectedBank =
                    paymentMethodController.availableBanks.find { it.type == type }
                // This uses the same position formula as the non-error case, with true marking the
                // error section.
                rocketInteractor.paymentMethodSectionClick(
                    type,
                    event.adapterPos + event.innerIndex + 1,
                    true
                )
                presenter.fire(
                    linkPaymentMethodInteractor.doBusinessLogic(PsKey.SBP, selectedBank?.schema),
                    ChatLinkPaymentMethodInteractor::class.java,
                    null
                )
            },
            eventsCollector.ofType(ChatEvents.ShowSbpBanksClickEvent::class.java).onEach { event ->
                rocketInteractor.rocket.click(
                    RocketPaymentMethodSectionFactory.paymentMethodSection(
                        event.adapterPos + 1,
                        "new_sbp_dropdown"
                    ),
                    rocketInteractor.currentDetails,
                    rocketInteractor.currentError,
                    rocketInteractor.paymentFormPage
                )
            },
            eventsCollector.ofType(ChatEvents.PaymentMethodNewBankCardEvent::class.java).onEach {
                // This is the bank-card section click with the error flag off.
                rocketInteractor.paymentMethodSectionClick(
                    PaymentMethodType.NEW_BANK_CARD,
                    it.adapterPos,
                    false
                )
                // PsKey.CARDS makes the link interactor run its bank-card flow. Unlike the SBP
                // handlers, no schema argument is given.
                presenter.fire(
                    linkPaymentMethodInteractor.doBusinessLogic(PsKey.CARDS),
                    ChatLinkPaymentMethodInteractor::class.java,
                    null
                )
            },
            eventsCollector.ofType(ChatEvents.PaymentErrorMethodNewBankCardEvent::class.java).onEach {
                // The bank-card error section reports with the flag set to true.
                rocketInteractor.paymentMethodSectionClick(
                    PaymentMethodType.NEW_BANK_CARD,
                    it.adapterPos,
                    true
                )
                // The error path fires the same CARDS business logic as the normal path. Only the
                // reported click differs.
                presenter.fire(
                    linkPaymentMethodInteractor.doBusinessLogic(PsKey.CARDS),
                    ChatLinkPaymentMethodInteractor::class.java,
                    null
                )
            },
        )
    }
}
