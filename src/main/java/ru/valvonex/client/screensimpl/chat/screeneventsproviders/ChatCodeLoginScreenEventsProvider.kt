/*
 * Builds the event flows the chat screen collects during the code-login scenario. Each flow picks
 * one event type from the collector session and drops events that do not arrive in the matching
 * state-machine state, read from the presenter at event time. Handlers either report a UI click
 * through mRocket or run a code-login or toolbar step and hand the result to the presenter through
 * fire or fireUseCase. Flows are cold, so nothing here runs until the caller collects the returned
 * array.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.appcore.entity.UiKitInformerController
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.events.ChatInputFocusChangeEvent
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.interactor.ChatContextDataInteractor
import ru.valvonex.client.screensimpl.chat.interactor.ChatToolbarStateInteractor
import ru.valvonex.client.screensimpl.chat.interactor.code.ChatCodeLoginInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketAuthInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketCodeLoginInteractor
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CODE_LOGIN_ASK_PASSWORD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CODE_LOGIN_UN_AUTH
import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState
import ru.valvonex.client.screensimpl.chat.state.ChatScreenToolbarState
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.rocket.RocketUiFactory

@StabilityInferred(parameters = 0)
class ChatCodeLoginScreenEventsProvider @Inject constructor(
    private val mRocketAuthInteractor: RocketAuthInteractor,
    private val mRocketCodeLoginInteractor: RocketCodeLoginInteractor,
    private val mChatCodeLoginInteractor: ChatCodeLoginInteractor,
    private val mInformerController: UiKitInformerController,
    private val mChatContextDataInteractor: ChatContextDataInteractor,
) {

    /**
     * The returned array holds five flows, in the order they are declared. The caller decides how
     * they are merged and collected.
     */
    fun getScreenEvents(
        presenter: ChatPresenter,
        collector: SharedFlowsHolder.CollectorSession,
    ): Array<Flow<*>> {
        // Only the event type matters here, not the focus value. Each focus change while the
        // password is asked records one click on the informer.
        val inputFocusEvent =
            collector.ofType(ChatInputFocusChangeEvent::class.java)
                .filter { presenter.currentState == CODE_LOGIN_ASK_PASSWORD }
                .onEach {
                    // The informer element is identified by the CODE_LOGIN id and carries the
                    // password button text.
                    val informer = RocketUiFactory.authRegSection(
                        RocketCodeLoginInteractor.UiId.CODE_LOGIN.id,
                        mRocketCodeLoginInteractor.mStringResourceWrapper.getString(
                            ru.valvonex.client.mobile.R.string.chat_informer_with_password_button,
                        ),
                    )
                    // The code-login page is passed as the context of the click.
                    mRocketCodeLoginInteractor.mRocket.click(
                        informer,
                        arrayOf(mRocketCodeLoginInteractor.codeLoginPage),
                    )
                }
        return arrayOf(
            inputFocusEvent,

            /**
             * Переход к авторизации из неавторизованного состояния входа по коду
             */
            collector.ofType(ChatEvents.GoToAuth::class.java)
                .filter { presenter.currentState == CODE_LOGIN_UN_AUTH }
                .onEach {
                    mRocketCodeLoginInteractor.mRocket.click(
                        RocketUiFactory.registrationButton(
                            mRocketCodeLoginInteractor.mStringResourceWrapper.getString(
                                ru.valvonex.client.mobile.R.string.toolbar_to_auth,
                            ),
                        ),
                        arrayOf(mRocketCodeLoginInteractor.codeLoginPage),
                    )
                    // The click is recorded first, then the auth/registration flow is started.
                    mRocketAuthInteractor.authRegStart()
                },

            collector.ofType(ChatEvents.TextLengthChanged::class.java)
                .filter { presenter.currentState == CODE_LOGIN_ASK_PASSWORD }
                .onEach { event ->
                    val textLength = event.textLength
                    val state = CODE_LOGIN_ASK_PASSWORD
                    val currentScenario = presenter.chatContextData?.currentScenario
                    val toolbarInteractor = presenter.mChatToolbarStateInteractor
                    // A copy is edited so the stored toolbar state stays unchanged unless the new
                    // progress is actually emitted. It is written back at the assignment below.
                    val toolbarState =
                        toolbarInteractor.currentToolbarState?.copy() as ChatScreenToolbarState?
                    val noEmitFlag = ChatToolbarStateInteractor.NO_EMIT_FLAG
                    // Прогресс тулбара по длине введённого кода; NO_EMIT_FLAG означает "не обновлять"
                    if (toolbarState != null) {
                        // Example: text length 2 gives the scenario's progress value for this
                        // state, and length 3 gives 50 if already authorised, otherwise 25.
                        // Lengths 0, 1 or 4 give NO_EMIT_FLAG, and nothing is emitted.
                        toolbarState.currentProgress = when (state) {
                            CODE_LOGIN_ASK_PASSWORD -> when (textLength) {
                                2 -> toolbarInteractor.getProgressValue(currentScenario, state)
                                3 -> if (toolbarInteractor.alreadyAuth) 50 else 25
                                else -> noEmitFlag
                            }

                            else -> toolbarInteractor.currentToolbarState?.currentProgress ?: 0
                        }
                    }
                    // With no current toolbar state, or with the flag set, an empty Observable is
                    // fired. The screen then receives no toolbar update for this keystroke.
                    val observable: Observable<ChatScreenToolbarState> =
                        if (toolbarState != null && toolbarState.currentProgress != noEmitFlag) {
                            // The state is stored before it is emitted, so the next keystroke
                            // copies the updated progress.
                            toolbarInteractor.currentToolbarState = toolbarState
                            Observable.just(toolbarState)
                        } else {
                            Observable.empty()
                        }
                    presenter.fireUseCase(observable.asFlow(), ChatScreenToolbarState::class.java)
                },
            collector.ofType(ChatEvents.CodeTyped::class.java)
                .filter { presenter.currentState == CODE_LOGIN_ASK_PASSWORD }
                .onEach { typed ->
                    val pos = typed.adapterPos
                    // Each typed code is passed on for storing. Its result is fired under the
                    // CodeTyped key.
                    val logic = mChatCodeLoginInteractor.doBusinessLogic(
                        ChatCodeLoginInteractor.Parameters(
                            ChatCodeLoginInteractor.ActionType.STORE_CODE,
                            typed.code,
                        ),
                    )
                    // The item at the event's adapter position is marked as loading while the
                    // logic runs. With no screen state, null is passed instead.
                    presenter.fire(
                        logic,
                        ChatEvents.CodeTyped::class.java,
                        presenter.mChatScreenState?.setItemLoadingState(pos),
                    )
                },

            FlowUtils.throttleFirst(
                collector.ofType(ChatEvents.BackClickEvent::class.java),
                ChatPresenter.DEFAULT_THROTTLE_TIME,
                TimeUnit.MILLISECONDS,
            )
                .onEach {
                    //Убираем информер при клике на кнопку "Назад"
                    mInformerController.removeInformer(ChatPresenter.DEFAULT_INFORMER_TAG)
                }.onEach { event ->
                    presenter.mChatScreenState?.let { screenState ->
                        val state = screenState.items[event.adapterPos] as ChatRightMessageState
                        // Back clicks are throttled first, so only the first click within
                        // DEFAULT_THROTTLE_TIME milliseconds removes the informer and reaches this
                        // point. The item at adapterPos is cast to ChatRightMessageState, so the
                        // event must point at such an item inside the list. Only the TO_CODE_LOGIN
                        // back type triggers an action.
                        when (state.backType) {
                            ChatRightMessageState.BackType.TO_CODE_LOGIN -> {
                                // Nothing happens when no scenario is set. The cast requires that
                                // the current scenario is CodeLogin and throws for any other
                                // scenario.
                                mChatContextDataInteractor.chatContextData.currentScenario?.let { scenario ->
                                    scenario as ChatContextData.ScenarioType.CodeLogin
                                    val logic = mChatCodeLoginInteractor.doBusinessLogic(
                                        ChatCodeLoginInteractor.Parameters(ChatCodeLoginInteractor.ActionType.RETYPE_CODE),
                                    )
                                    // RETYPE_CODE carries no code. Its result is fired under the
                                    // BackClickEvent key.
                                    presenter.fire(logic, ChatEvents.BackClickEvent::class.java)
                                }
                            }

                            else -> {}
                        }
                    }
                },
        )
    }
}
