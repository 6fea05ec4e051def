/*
 * Builds the event handling for the chat's change-auth-data scenario. getScreenEvents stores the
 * presenter on the shared ChatContextData, then returns flows built from the collector session's
 * events by type. Each flow lets an event through only while the current scenario is
 * ChangeAuthData, checked per event, and hands it to a handler. Nothing runs until the caller
 * collects the returned flows.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor
import ru.valvonex.client.screensimpl.chat.interactor.editinfo.ChatChangeAuthDataInteractor
import ru.valvonex.mapi.FlowUtils

/**
 * Both interactors are public properties, and the handler objects built below receive this
 * instance.
 */
class ChatChangeAuthDataScreenEventsProvider @Inject constructor(
    val mChatEventInteractor: ChatEventInteractor,
    val mChatChangeAuthDataInteractor: ChatChangeAuthDataInteractor,
) {

    /**
     * Gives the presenter a new Observable on each call: intervalRange(0, 61, 0, 1 s) emits 0 at
     * once and then one value per second up to 60, which is 61 ticks over 60 seconds, each mapped
     * to Int.
     */
    internal fun runTimer(storedChatPresenter: ChatPresenter) {
        storedChatPresenter.runTimer(
            Observable.intervalRange(0L, 61L, 0L, 1L, TimeUnit.SECONDS).map { it.toInt() }
        )
    }

    fun getScreenEvents(
        storedChatPresenter: ChatPresenter,
        chatContextData: ChatContextData,
        collectorSession: SharedFlowsHolder.CollectorSession,
    ): Array<Flow<*>> {
        // The presenter is stored on the shared context before any flow is returned, so it is
        // already set when collection starts.
        chatContextData.storedChatPresenter = storedChatPresenter

        // There are eight flows, one per event type. The first three check the scenario through
        // the dedicated filtered flow classes and the rest use an inline filter, but the check is
        // the same. Continue, ConfirmPassword and Register events pass through
        // FlowUtils.throttleFirst with the presenter's default throttle time.
        // distinctUntilChanged(ToggleEnabledEventsEqual) drops a toggle event that the comparator
        // finds equal to the one just before it.
        return arrayOf(
            ResetTimerFilteredFlow(
                collectorSession.ofType(ChatEvents.ResetTimer::class.java),
                chatContextData
            ).onEach {
                // Each ResetTimer let through starts a new 61-tick timer on the presenter.
                runTimer(storedChatPresenter)
            },

            RetryEventFilteredFlow(
                collectorSession.ofType(ChatEvents.RetryEvent::class.java),
                chatContextData
            ).onEach { handleRetryEvent(storedChatPresenter, chatContextData) },

            FlowUtils.throttleFirst(
                ChangeAuthDataContinueFilteredFlow(
                    collectorSession.ofType(ChatEvents.ChangeAuthDataContinueEvent::class.java),
                    chatContextData
                ),
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS
            ).onEach { handleChangeAuthDataContinue(it, storedChatPresenter, chatContextData) },

            collectorSession.ofType(ChatEvents.CodeTyped::class.java)
                .filter { chatContextData.currentScenario is ChatContextData.ScenarioType.ChangeAuthData }
                .onEach { handleCodeTyped(it, storedChatPresenter, chatContextData) },

            FlowUtils.throttleFirst(
                collectorSession.ofType(ChatEvents.ConfirmPassword::class.java)
                    .filter { chatContextData.currentScenario is ChatContextData.ScenarioType.ChangeAuthData },
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS
            ).onEach(ConfirmPasswordHandler1(storedChatPresenter, this)::invoke),

            collectorSession.ofType(ChatEvents.ToggleEnabledEvent::class.java)
                .filter { chatContextData.currentScenario is ChatContextData.ScenarioType.ChangeAuthData }
                .distinctUntilChanged(ToggleEnabledEventsEqual)
                .onEach(ContinueButtonToggleHandler(storedChatPresenter, this)::invoke),

            FlowUtils.throttleFirst(
                collectorSession
                    .ofType(ChatEvents.Register::class.java)
                    .filter { chatContextData.currentScenario is ChatContextData.ScenarioType.ChangeAuthData },
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS
            ).onEach(RegisterEmailHandler(storedChatPresenter, this, chatContextData)::invoke),

            collectorSession.ofType(ChatEvents.ReSendPhoneCode::class.java)
                .filter { chatContextData.currentScenario is ChatContextData.ScenarioType.ChangeAuthData }
                .onEach { handleReSendPhoneCode(it, storedChatPresenter, chatContextData) },
        )
    }
}
