/*
 * Builds the event flows that drive the account deletion dialogue inside the chat screen.
 * getScreenEvents first stores the presenter in the shared ChatContextData. Then, for each event
 * type, it picks matching events from the collector session, drops them unless the current
 * scenario is DeleteAccount, and passes the rest to a handler object. Every handler gets this
 * provider, and some also get the presenter or the context data. The flows do nothing until the
 * caller collects them.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.deleteaccount.ChatDeleteAccountInteractor

/**
 * Constructed by injection. It keeps no per-screen state of its own: the scenario and the
 * presenter live in the ChatContextData passed to getScreenEvents. Its interactor and navigator
 * are internal, so handlers in the same module can reach them through the provider they receive.
 */
@StabilityInferred(parameters = 0)
class ChatDeleteAccountScreenEventsProvider @Inject constructor(
    internal val chatDeleteAccountInteractor: ChatDeleteAccountInteractor,
    internal val navigator: Navigator,
) {
    /**
     * Each call creates fresh handler instances bound to the given presenter and data. The
     * scenario filters run per event while the flows are collected, not at call time. So if the
     * scenario changes after this call, events stop or start passing without the flows being
     * rebuilt.
     */
    fun getScreenEvents(
        storedChatPresenterArg: ChatPresenter,
        data: ChatContextData,
        chatEvents: SharedFlowsHolder.CollectorSession,
    ): Array<Flow<*>> {
        // Stored before the flows are built, so anything reading data.storedChatPresenter sees
        // this presenter. A second call overwrites the earlier one.
        data.storedChatPresenter = storedChatPresenterArg

        // every event is handled only while the delete account scenario is active
        return arrayOf(
            chatEvents.ofType(ChatEvents.CodeTyped::class.java)
                .filter { data.currentScenario is ChatContextData.ScenarioType.DeleteAccount }
                .onEach(CodeTypedEventHandler(storedChatPresenterArg, this, data)),

            chatEvents.ofType(ChatEvents.ReSendPhoneCode::class.java)
                .filter { data.currentScenario is ChatContextData.ScenarioType.DeleteAccount }
                .onEach(ReSendPhoneCodeEventHandler(storedChatPresenterArg, this, data)),

            //здесь начинаем удаление
            chatEvents
                .ofType(ChatEvents.DeleteAccountContinueEvent::class.java)
                .filter { data.currentScenario is ChatContextData.ScenarioType.DeleteAccount }
                .onEach(DeleteAccountContinueEventHandler(storedChatPresenterArg, this)),

            //здесь отменяем удаление
            chatEvents
                .ofType(ChatEvents.DeleteAccountCancelEvent::class.java)
                .filter { data.currentScenario is ChatContextData.ScenarioType.DeleteAccount }
                .onEach(DeleteAccountCancelEventHandler(this)),

            //здесь получаем ответ на вопрос , какой телефон использовать для привязки
            chatEvents.ofType(ChatEvents.DeleteAccountPhoneChosenEvent::class.java)
                .filter { data.currentScenario is ChatContextData.ScenarioType.DeleteAccount }
                .onEach(DeleteAccountPhoneChosenHandler(storedChatPresenterArg, this)),

            chatEvents.ofType(ChatEvents.DeleteAccountMailChosenEvent::class.java)
                .filter { data.currentScenario is ChatContextData.ScenarioType.DeleteAccount }
                .onEach(DeleteAccountMailChosenHandler(storedChatPresenterArg, this)),

            chatEvents.ofType(ChatEvents.DeleteAccountProlongationSubscriptionEvent::class.java)
                .filter { data.currentScenario is ChatContextData.ScenarioType.DeleteAccount }
                .onEach(ProlongationSubscriptionEventHandler(this)),

            chatEvents.ofType(ChatEvents.DeleteAccountProlongationSupportEvent::class.java)
                .filter { data.currentScenario is ChatContextData.ScenarioType.DeleteAccount }
                .onEach(DeleteAccountProlongationSupportEventHandler(this)),

            chatEvents.ofType(ChatEvents.InputContinueButtonClickEvent::class.java)
                .filter { data.currentScenario is ChatContextData.ScenarioType.DeleteAccount }
                .onEach(InputContinueButtonClickEventHandler(storedChatPresenterArg, this)),

            //здесь Успешное удаление профиля
            chatEvents.ofType(ChatEvents.DeleteAccountSuccessEvent::class.java)
                .filter { data.currentScenario is ChatContextData.ScenarioType.DeleteAccount }
                .onEach(DeleteAccountSuccessEventHandler(this))

        )
    }
}
