/*
 * Turns chat-screen UI events from the shared event bus into analytics clicks and payment-linking
 * or navigation work for the universal accept-subscription-invitation scenario. Each flow filters
 * one event type, keeps only the first event per DEFAULT_THROTTLE_TIME window, records a rocket
 * analytics click, and hands the observable built by the universal interactor to presenter.fire
 * together with the event class. The error-path payment events repeat the handling of the matching
 * new-method events. ShowSbpBanksClickEvent only records analytics with the adapter position.
 * ActionData reads the scenario stored in the shared chat context data, logs a click by button
 * index, then dispatches on the chosen Action.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.billing.bankapps.PaymentMethodController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.ChatPresenter.Companion.DEFAULT_THROTTLE_TIME
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.handleState
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.acceptsubscriptioninvitationuniversal.ChatAcceptSubscriptionInvitationUniversalInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAcceptSubscriptionInvitationInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.FlowUtils.throttleFirst
import ru.valvonex.models.Action
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.utils.Assert

/**
 * Keeps no mutable state of its own: every flag it changes lives in the ChatContextData and
 * scenario objects returned by contextDataInteractor, so other readers of that context see the
 * changes.
 */
class ChatAcceptSubscriptionInvitationUniversalScreenEventsProvider @Inject constructor(
    val acceptSubscriptionInvitationUniversalInteractor: ChatAcceptSubscriptionInvitationUniversalInteractor,
    val appStatesGraph: AppStatesGraph,
    val contextDataInteractor: ChatContextDataInteractor,
    val navigator: Navigator,
    val paymentMethodController: PaymentMethodController,
    val repository: ChatStateMachineRepository,
    val rocketAuthInteractor: RocketAuthInteractor,
    val rocketInteractor: RocketAcceptSubscriptionInvitationInteractor,
) {
    /**
     * Only builds the flows; nothing runs until the caller collects them, and each onEach body
     * runs once per event that passes the throttle.
     */
    fun getScreenEvents(
        presenter: ChatPresenter,
        eventBus: SharedFlowsHolder.CollectorSession,
    ): Array<Flow<*>> = arrayOf(
        eventBus.ofType<ChatEvents.PaymentMethodNewSberPayEvent>()
            .throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .onEach {
                // The analytics click is recorded before the link request is built, so it is
                // logged even if building the request fails.
                rocketInteractor.handleNewSberPayPaymentMethodSectionClickEvent()
                // The observable is not subscribed here; presenter.fire receives it along with the
                // event class.
                val observable = acceptSubscriptionInvitationUniversalInteractor.linkSberPay()
                presenter.fire(
                    observable,
                    ChatEvents.PaymentMethodNewSberPayEvent::class.java
                )
            },
        eventBus.ofType<ChatEvents.PaymentMethodNewSbpEvent>()
            .throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .onEach {
                rocketInteractor.handleNewSbpPaymentMethodSectionClickEvent()
                // A null bankSchema requests SBP linking without a specific bank, unlike the
                // bank-specific event below, which passes a schema.
                val observable = acceptSubscriptionInvitationUniversalInteractor.linkSbp(
                    bankSchema = null,
                )
                presenter.fire(
                    observable,
                    ChatEvents.PaymentMethodNewSbpEvent::class.java
                )
            },
        eventBus.ofType<ChatEvents.PaymentMethodNewSbpBankEvent>()
            .throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .onEach { event ->
                val bank = paymentMethodController.availableBanks.firstOrNull {
                    // Banks are matched by display name, and the first match wins. If none
                    // matches, bank is null, so both the analytics bankName and bankSchema are
                    // null and the request matches the generic SBP case.
                    it.name.displayName == event.bankName
                }
                rocketInteractor.handleNewSbpBankPaymentMethodSectionClickEvent(
                    bankName = bank?.name,
                )
                val observable: Observable<*> = acceptSubscriptionInvitationUniversalInteractor.linkSbp(
                    bankSchema = bank?.schema,
                )
                presenter.fire(
                    observable,
                    ChatEvents.PaymentMethodNewSbpBankEvent::class.java
                )
            },
        eventBus.ofType<ChatEvents.PaymentMethodNewBankCardEvent>()
            .throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .onEach {
                rocketInteractor.handleNewBankCardPaymentMethodSectionClickEvent()
                val observable: Observable<*> = acceptSubscriptionInvitationUniversalInteractor.linkBankCard()
                presenter.fire(
                    observable,
                    ChatEvents.PaymentMethodNewBankCardEvent::class.java
                )
            },
        eventBus.ofType<ChatEvents.PaymentErrorMethodNewSberPayEvent>()
            .throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .onEach {
                // Same analytics call and link request as PaymentMethodNewSberPayEvent; only the
                // event class passed to fire differs.
                rocketInteractor.handleNewSberPayPaymentMethodSectionClickEvent()
                val observable = acceptSubscriptionInvitationUniversalInteractor.linkSberPay()
                presenter.fire(
                    observable,
                    ChatEvents.PaymentErrorMethodNewSberPayEvent::class.java
                )
            },
        eventBus.ofType<ChatEvents.PaymentErrorMethodNewSbpEvent>()
            .throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .onEach {
                // Mirrors PaymentMethodNewSbpEvent, reporting under the error event class instead.
                rocketInteractor.handleNewSbpPaymentMethodSectionClickEvent()
                val observable = acceptSubscriptionInvitationUniversalInteractor.linkSbp(
                    bankSchema = null,
                )
                presenter.fire(
                    observable,
                    ChatEvents.PaymentErrorMethodNewSbpEvent::class.java
                )
            },
        eventBus.ofType<ChatEvents.PaymentErrorMethodNewSbpBankEvent>()
            .throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .onEach { event ->
                val bank = paymentMethodController.availableBanks.firstOrNull {
                    // Same display-name lookup and null fallback as the non-error bank event.
                    it.name.displayName == event.bankName
                }
                rocketInteractor.handleNewSbpBankPaymentMethodSectionClickEvent(
                    bankName = bank?.name,
                )
                val observable: Observable<*> = acceptSubscriptionInvitationUniversalInteractor.linkSbp(
                    bankSchema = bank?.schema,
                )
                presenter.fire(
                    observable,
                    ChatEvents.PaymentErrorMethodNewSbpBankEvent::class.java
                )
            },
        eventBus.ofType<ChatEvents.PaymentErrorMethodNewBankCardEvent>()
            .throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .onEach {
                // Mirrors PaymentMethodNewBankCardEvent under the error event class.
                rocketInteractor.handleNewBankCardPaymentMethodSectionClickEvent()
                val observable: Observable<*> = acceptSubscriptionInvitationUniversalInteractor.linkBankCard()
                presenter.fire(
                    observable,
                    ChatEvents.PaymentErrorMethodNewBankCardEvent::class.java
                )
            },
        eventBus.ofType<ChatEvents.ChoosePayment>()
            .throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .onEach {
                // Polling is stopped in both the SBP and the SberPay checker whatever method was
                // chosen before, and this happens before the analytics click and the
                // choosePaymentMethod request.
                acceptSubscriptionInvitationUniversalInteractor.linkInteractor.apply {
                    linkSbpInteractor.checkPsAccountAddedInteractor.stopPolling()
                    linkSberPayInteractor.checkPsAccountAddedInteractor.stopPolling()
                }
                // Uses a fixed "choose_card" id with empty details and the invitation_accept_page
                // type, unlike the ActionData clicks, which reuse the interactor's last warning
                // section.
                rocketInteractor.rocket.click(
                    RocketUiFactory.otherButton("choose_card"),
                    RocketBaseEvent.Details.EMPTY,
                    RocketUiFactory.justType(UIType.invitation_accept_page)
                )
                val observable: Observable<*> = acceptSubscriptionInvitationUniversalInteractor.choosePaymentMethod()
                presenter.fire(
                    observable,
                    ChatEvents.ChoosePayment::class.java
                )
            },
        eventBus.ofType<ChatEvents.ShowSbpBanksClickEvent>()
            .throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .onEach { event ->
                rocketInteractor.handleShowSbpBanksPaymentMethodSectionClickEvent(
                    position = event.adapterPos,
                )
            },
        eventBus.ofType<ChatEvents.ActionData>()
            .throttleFirst(DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .onEach {
                val contextData = contextDataInteractor.chatContextData
                // The cast requires the current scenario to be
                // AcceptSubscriptionInvitationUniversal; any other scenario type makes it throw
                // ClassCastException inside the flow.
                val currentScenario =
                    contextData.currentScenario as ChatContextData.ScenarioType.AcceptSubscriptionInvitationUniversal

                // getOrNull turns an out-of-range index into null; for example, index 2 with two
                // action buttons takes the null branch.
                when (val chosenAction = currentScenario.actionButtons.getOrNull(it.index)) {
                    null -> {
                        // Only a non-fatal assertion is raised; no click is logged and no action
                        // is dispatched.
                        Assert.nonFatal("No available actions in sharing accept")
                    }

                    else -> {
                        val actionData = MapiActionEventData(chosenAction.action, chosenAction.actionParams)
                        // Marks the parental gate as already considered exactly when the chat has
                        // no parental gate; with a gate the flag stays false.
                        actionData.mIsParentalGateConsidered = !contextData.isWithParentalGate

                        // Analytics depends only on the index: 0 is the primary button and 1 is
                        // "invite". Any other index logs nothing, yet the action below is still
                        // dispatched.
                        when (it.index) {
                            0 -> {
                                // An authorization action on the first button is logged as
                                // "other_account" with the section only, and no derived uiId.
                                if (chosenAction.action == Action.USER_AUTHORIZATION) {
                                    rocketInteractor.rocket.click(
                                        RocketUiFactory.primaryButton("other_account"),
                                        rocketInteractor.lastWarningSection,
                                    )
                                } else {
                                    // The action's own uiId wins unless it is null or blank;
                                    // otherwise one is derived from the action code. For example,
                                    // a blank uiId with SPECIAL_UI gives "invitation", and a null
                                    // action maps to -1 and falls through to "continue".
                                    val uiId = chosenAction.uiId.takeIf { !it.isNullOrBlank() }
                                        ?: when (chosenAction.action ?: -1) {
                                            Action.VIEW_SPECIAL_PERIOD_FORM,
                                            Action.USER_SUBSCRIPTION,
                                            Action.USER_SUBSCRIPTION_GUP_LIST,
                                            Action.INIT_VIEW_FORM,
                                            -> "subscription"

                                            Action.SPECIAL_UI,
                                            Action.SPECIAL_UI_FRAGMENT,
                                            -> "invitation"

                                            else -> "continue"
                                        }

                                    // This click passes both the last warning parent and the
                                    // section, while the other ActionData clicks pass only the
                                    // section.
                                    rocketInteractor.rocket.click(
                                        RocketUiFactory.primaryButton(uiId),
                                        rocketInteractor.lastWarningParent,
                                        rocketInteractor.lastWarningSection,
                                    )
                                }
                            }

                            1 -> {
                                rocketInteractor.rocket.click(
                                    RocketUiFactory.otherButton("invite"),
                                    rocketInteractor.lastWarningSection,
                                )
                            }
                        }

                        // Dispatch runs after the analytics step and does not depend on the index.
                        when (chosenAction.action) {
                            Action.CLOSE_CURRENT_FRAGMENT -> {
                                // Closes without notifying the app states graph, unlike the
                                // default branch.
                                navigator.closeCurrentFragmentWithPrevious()
                            }

                            Action.USER_AUTHORIZATION -> {
                                // Both flags are cleared before the auth request so the scenario
                                // no longer asks for those prompts once authorization starts.
                                currentScenario.showAuthOnDonorCantBeAcceptorError = false
                                contextData.isNeedShowRegisterCallToAction = false

                                val event = ChatStateMachineRepository.Event.AUTH
                                val currentState = ChatStateMachineRepository.State.AUTH
                                val params = ChatStateMachineRepository.Parameters(
                                    event = event,
                                    state = currentState,
                                )

                                // Asks the state machine repository to move with the AUTH event
                                // from the AUTH state; handleState runs authRegStart, and the
                                // resulting event is fired under the ActionData class.
                                val newEvent = repository
                                    .request(params)
                                    .handleState {
                                        rocketAuthInteractor.authRegStart()
                                    }

                                presenter.fire(
                                    newEvent,
                                    ChatEvents.ActionData::class.java
                                )
                            }

                            Action.USER_SUBSCRIPTION_GUP_LIST -> {
                                // The close is wrapped in doInOneTransaction, whereas the other
                                // branches call it directly.
                                navigator.doInOneTransaction {
                                    navigator.closeCurrentFragmentWithPrevious()
                                }
                            }

                            else -> {
                                // The current fragment is closed first, then the action (with its
                                // parental-gate flag) is published to the app states graph as a
                                // MapiActionEvent.
                                navigator.closeCurrentFragmentWithPrevious()
                                appStatesGraph.notifyEvent(MapiActionEvent(actionData))
                            }
                        }
                    }
                }
            },
    )
}
