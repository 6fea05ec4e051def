/*
 * Turns payment-method events from the chat's invitation-acceptance screen into side effects. Each
 * event type taken from the shared collector session is throttled and reported through
 * rocketInteractor. Most are then handed to the presenter together with the result of the matching
 * call on ChatAcceptSubscriptionInvitationInteractor. The provider keeps no state of its own and
 * reads its three injected collaborators on every event. The caller gets an array of cold flows,
 * so no handler runs until those flows are collected.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.billing.entities.CheckState
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.ChatPresenter.Companion.DEFAULT_THROTTLE_TIME
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor
import ru.valvonex.mapi.FlowUtils.throttleFirst
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

/**
 * Holds no mutable state; the constructor-injected interactors and controller are public vals that
 * the event handlers below use directly.
 */
class ChatAcceptSubscriptionInvitationScreenEventsProvider @Inject constructor(
    val chatAcceptSubscriptionInvitationInteractor: ChatAcceptSubscriptionInvitationInteractor,
    val paymentMethodController: PaymentMethodController,
    val rocketInteractor: RocketAcceptSubscriptionInvitationInteractor,
) {
    /**
     * Returns ten flows, one per event type. Eight handle the new and error variants of four
     * payment-method choices, and one switches the payment method. The last only reports a
     * bank-list position to rocketInteractor and never calls the presenter. Every flow passes
     * through throttleFirst, with DEFAULT_THROTTLE_TIME read as milliseconds, before its onEach
     * handler runs.
     */
    fun getScreenEvents(
        presenter: ChatPresenter,
        sharedFlowsHolder: SharedFlowsHolder.CollectorSession
    ): Array<Flow<Any?>> =
        arrayOf(
            sharedFlowsHolder.ofType(ChatEvents.PaymentMethodNewSberPayEvent::class.java).throttleFirst(
                DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS,
            ).onEach {
                // The click is reported first. Because linkSberPay() is an argument of
                // presenter.fire, it is evaluated after this report and before fire is entered.
                rocketInteractor.handleNewSberPayPaymentMethodSectionClickEvent()
                presenter.fire(
                    chatAcceptSubscriptionInvitationInteractor.linkSberPay(),
                    ChatEvents.PaymentMethodNewSberPayEvent::class.java,
                    null
                )
            },
            sharedFlowsHolder.ofType(ChatEvents.PaymentMethodNewSbpEvent::class.java).throttleFirst(
                DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS,
            ).onEach {
                // Same order as above: report the click, then evaluate linkSbp(false), then pass
                // its result to fire.
                rocketInteractor.handleNewSbpPaymentMethodSectionClickEvent()
                presenter.fire(
                    chatAcceptSubscriptionInvitationInteractor.linkSbp(false),
                    ChatEvents.PaymentMethodNewSbpEvent::class.java,
                    null
                )
            },
            sharedFlowsHolder.ofType(ChatEvents.PaymentMethodNewSbpBankEvent::class.java).throttleFirst(
                DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS,
            ).onEach { event ->
                val selectedBank = paymentMethodController.availableBanks.find { it.name.displayName == event.bankName }
                // find keeps the first available bank whose display name equals event.bankName. If
                // no bank matches, for example when the name is absent from availableBanks,
                // selectedBank is null, and null is passed both here and as the schema below.
                rocketInteractor.handleNewSbpBankPaymentMethodSectionClickEvent(selectedBank?.name)
                // linkSbpBank receives the schema of the matched bank, or null when no bank
                // matched.
                presenter.fire(
                    chatAcceptSubscriptionInvitationInteractor.linkSbpBank(schema = selectedBank?.schema),
                    ChatEvents.PaymentMethodNewSbpBankEvent::class.java,
                    null
                )
            },
            sharedFlowsHolder.ofType(ChatEvents.PaymentMethodNewBankCardEvent::class.java).throttleFirst(
                DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS,
            ).onEach {
                rocketInteractor.handleNewBankCardPaymentMethodSectionClickEvent()
                presenter.fire(
                    chatAcceptSubscriptionInvitationInteractor.linkBankCard(),
                    ChatEvents.PaymentMethodNewBankCardEvent::class.java,
                    null
                )
            },
            sharedFlowsHolder.ofType(ChatEvents.PaymentErrorMethodNewSberPayEvent::class.java).throttleFirst(
                DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS,
            ).onEach {
                // The error-variant events reuse the same report and link calls as their non-error
                // counterparts; only the event class handed to presenter.fire differs.
                rocketInteractor.handleNewSberPayPaymentMethodSectionClickEvent()
                presenter.fire(
                    chatAcceptSubscriptionInvitationInteractor.linkSberPay(),
                    ChatEvents.PaymentErrorMethodNewSberPayEvent::class.java,
                    null
                )
            },
            sharedFlowsHolder.ofType(ChatEvents.PaymentErrorMethodNewSbpEvent::class.java).throttleFirst(
                DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS,
            ).onEach {
                rocketInteractor.handleNewSbpPaymentMethodSectionClickEvent()
                presenter.fire(
                    chatAcceptSubscriptionInvitationInteractor.linkSbp(false),
                    ChatEvents.PaymentErrorMethodNewSbpEvent::class.java,
                    null
                )
            },
            sharedFlowsHolder.ofType(ChatEvents.PaymentErrorMethodNewSbpBankEvent::class.java).throttleFirst(
                DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS,
            ).onEach { event ->
                val selectedBank = paymentMethodController.availableBanks.find { it.name.displayName == event.bankName }
                // Same bank lookup as for the non-error event: the first display-name match wins,
                // and a missing match yields null for both the report and the schema.
                rocketInteractor.handleNewSbpBankPaymentMethodSectionClickEvent(selectedBank?.name)
                presenter.fire(
                    chatAcceptSubscriptionInvitationInteractor.linkSbpBank(schema = selectedBank?.schema),
                    ChatEvents.PaymentErrorMethodNewSbpBankEvent::class.java,
                    null
                )
            },
            sharedFlowsHolder.ofType(ChatEvents.PaymentErrorMethodNewBankCardEvent::class.java).throttleFirst(
                DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS,
            ).onEach {
                rocketInteractor.handleNewBankCardPaymentMethodSectionClickEvent()
                // As in every handler here, the second argument to fire is the class of the event
                // that fed this flow.
                presenter.fire(
                    chatAcceptSubscriptionInvitationInteractor.linkBankCard(),
                    ChatEvents.PaymentErrorMethodNewBankCardEvent::class.java,
                    null
                )
            },
            sharedFlowsHolder.ofType(ChatEvents.ChoosePayment::class.java).throttleFirst(
                DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS,
            ).onEach {
                // run lets checkPsAccountAddedInteractor resolve as a member of
                // chatAcceptSubscriptionInvitationInteractor.
                chatAcceptSubscriptionInvitationInteractor.run {
                    // Stop a running account-added check before switching payment method
                    if (checkPsAccountAddedInteractor.mState == CheckState.STARTED) {
                        // Only a STARTED check is changed; any other CheckState value is left as
                        // it is.
                        checkPsAccountAddedInteractor.mState = CheckState.FORCE_STOPPED
                    }
                }
                // Unlike the other handlers, this click goes straight through
                // rocketInteractor.rocket with a fixed "choose_card" button, empty details and the
                // invitation_accept_page type, and it happens after the check state has been
                // adjusted.
                rocketInteractor.rocket.click(
                    RocketUiFactory.otherButton("choose_card"),
                    RocketBaseEvent.Details.EMPTY,
                    RocketUiFactory.justType(UIType.invitation_accept_page)
                )
                // choosePaymentMethod() is evaluated only after the state change above, so any
                // check that was running is already force-stopped when it runs.
                presenter.fire(
                    chatAcceptSubscriptionInvitationInteractor.choosePaymentMethod(),
                    ChatEvents.ChoosePayment::class.java,
                    null
                )

            },
            sharedFlowsHolder.ofType(ChatEvents.ShowSbpBanksClickEvent::class.java).throttleFirst(
                DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS,
            ).onEach { event ->
                rocketInteractor.handleShowSbpBanksPaymentMethodSectionClickEvent(event.adapterPos)
            }
        )
}
