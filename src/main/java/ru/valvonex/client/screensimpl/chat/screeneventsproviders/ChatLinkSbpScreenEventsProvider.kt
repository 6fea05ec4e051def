/*
 * Turns chat screen events from the SBP link scenario into reactions: each returned flow filters
 * the shared event stream for one event type and handles each event as it arrives. Handlers first
 * report a click on the payment form page through the rocket interactor, then most pass a result
 * from the link interactor to the presenter. The bank choice handler also stops the link
 * interactor's account-added polling before anything else.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.RocketPaymentMethodSectionFactory
import ru.valvonex.client.screens.interactor.RocketLinkPaymentMethodInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.payment.ChatLinkSbpInteractor
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

/**
 * Провайдит события для привязки способа оплаты СБП в чате.
 */
@StabilityInferred(parameters = 0)
class ChatLinkSbpScreenEventsProvider @Inject constructor(
    val linkSbpInteractor: ChatLinkSbpInteractor,
    val paymentMethodController: PaymentMethodController,
    val rocketInteractor: RocketLinkPaymentMethodInteractor,
) {

    /**
     * The returned flows do nothing until the caller collects them; presenter and contextData are
     * not stored, and contextData is not read here.
     */
    fun getScreenEvents(
        presenter: ChatPresenter,
        contextData: ChatContextData.ScenarioType.LinkSbp,
        sharedFlowCollectorScope: SharedFlowsHolder.CollectorSession,
    ): Array<Flow<*>> {
        // One flow per event type, so one event produces at most one reaction.
        return arrayOf(
            sharedFlowCollectorScope.ofType<ChatEvents.ChoosePayment>().onEach {
                // Пользователь вернулся к выбору банка, ожидание привязки больше не нужно.
                linkSbpInteractor.checkPsAccountAddedInteractor.stopPolling()

                // The click is reported before the presenter receives the new bank choice state.
                rocketInteractor.rocket.let { rocketBase ->
                    rocketBase.click(
                        RocketUiFactory.otherButton("choose_card"),
                        RocketBaseEvent.Details.EMPTY,
                        rocketInteractor.getPaymentFormPage(),
                    )
                }

                // The bank list is fired under the ChoosePayment class key, the same key the bank
                // handlers below use.
                presenter.fire(linkSbpInteractor.provideBankChoice(), ChatEvents.ChoosePayment::class.java)
            },
            sharedFlowCollectorScope.ofType<ChatEvents.PaymentMethodNewSbpBankEvent>().onEach { linkSbpBankEvent ->
                val psBankInfo = paymentMethodController.availableBanks.firstOrNull { it.name.displayName == linkSbpBankEvent.bankName }
                // If no available bank's display name matches the event's bank name, both type and
                // schema stay null and are passed on as null.
                val paymentMethodType = psBankInfo?.type
                // For adapterPos 3 and innerIndex 1, position is 4, and the reported section index
                // becomes 6.
                val position = linkSbpBankEvent.adapterPos + linkSbpBankEvent.innerIndex

                rocketInteractor.rocket.let { rocketBase ->
                    rocketBase.click(RocketUiFactory.paymentMethodSection(position + 2, RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(paymentMethodType, false)), RocketBaseEvent.Details.EMPTY, rocketInteractor.getPaymentFormPage())
                }

                // The first argument is always false in this handler.
                presenter.fire(linkSbpInteractor.doBusinessLogic(false, psBankInfo?.schema), ChatEvents.ChoosePayment::class.java)
            },
            sharedFlowCollectorScope.ofType<ChatEvents.PaymentErrorMethodNewSbpBankEvent>().onEach { linkSbpBankEvent ->
                val psBankInfo = paymentMethodController.availableBanks.firstOrNull { it.name.displayName == linkSbpBankEvent.bankName }
                // Same handling as the new bank event above, but triggered by the error variant of
                // the event.
                val paymentMethodType = psBankInfo?.type
                val position = linkSbpBankEvent.adapterPos + linkSbpBankEvent.innerIndex

                rocketInteractor.rocket.let { rocketBase ->
                    rocketBase.click(RocketUiFactory.paymentMethodSection(position + 2, RocketPaymentMethodSectionFactory.getPaymentMethodSectionName(paymentMethodType, false)), RocketBaseEvent.Details.EMPTY, rocketInteractor.getPaymentFormPage())
                }

                presenter.fire(linkSbpInteractor.doBusinessLogic(false, psBankInfo?.schema), ChatEvents.ChoosePayment::class.java)
            },
            sharedFlowCollectorScope.ofType<ChatEvents.ShowSbpBanksClickEvent>().onEach {
                // This uses an offset of +1 rather than +2, so adapterPos 3 is reported as section
                // 4. It only reports the click and fires nothing to the presenter.
                rocketInteractor.rocket.let { rocketBase ->
                    rocketBase.click(RocketUiFactory.paymentMethodSection(it.adapterPos + 1, "new_sbp_dropdown"), RocketBaseEvent.Details.EMPTY, rocketInteractor.getPaymentFormPage())
                }
            },
        )
    }
}
