/*
 * Builds the event flows for the chat screen's step that edits a profile name, from one collector
 * session. There are three flows: submitting the entered name, keeping the save button's enabled
 * state in step with the typed name, and retrying the step after an error. Each flow reads the
 * presenter's current screen state or the chat context and gets a message from an interactor or
 * the state-machine repository. It passes that message to presenter.fire together with its event
 * class, then reports a click or impression through the rocket interactor. The flows are cold, so
 * none of this runs until the caller collects the returned array.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import androidx.compose.runtime.internal.StabilityInferred
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import ru.valvonex.auth.UserController
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatButtonEnabledEvent
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.extensions.setItemLoadingState
import ru.valvonex.client.screensimpl.chat.extensions.uid
import ru.valvonex.client.screensimpl.chat.interactor.ChatEventInteractor
import ru.valvonex.client.screensimpl.chat.interactor.profiles.EditProfileNameInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketProfilesInteractor.UiId
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatProfilesItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatButtonState
import ru.valvonex.client.screensimpl.chat.state.profiles.ChatProfileInputNameState
import ru.valvonex.mapi.FlowUtils.throttleFirst
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@StabilityInferred(parameters = 0)
class ChatEditProfileNameScreenEventsProvider @Inject constructor(
    private val mChatEventInteractor: ChatEventInteractor,
    private val mChatEditProfileNameInteractor: EditProfileNameInteractor,
    private val mChatRepository: ChatStateMachineRepository,
    private val mRocketProfilesInteractor: RocketProfilesInteractor,
    private val mUserController: UserController,
) {
    /**
     * Returns the three flows without collecting them. Each one reacts only to its own event type
     * taken from collectorSession.
     */
    fun getScreenEvents(
        presenter: ChatPresenter,
        chatContextData: ChatContextData,
        collectorSession: SharedFlowsHolder.CollectorSession,
    ): Array<Flow<*>> {
        // Submit events are throttled by ChatPresenter.DEFAULT_THROTTLE_TIME milliseconds. The
        // destructured adapterPos is the position of the row that is marked as loading.
        val editProfileName = collectorSession.ofType(ChatEvents.EditProfileName::class.java)
            .throttleFirst(ChatPresenter.DEFAULT_THROTTLE_TIME, TimeUnit.MILLISECONDS)
            .onEach { (adapterPos: Int) ->
                val state = presenter.mChatScreenState
                // With no screen state yet, the event does nothing: there is no request and no
                // analytics.
                state?.let {
                    // The input row is found by its unique tag. If no row matches, item is null
                    // and the submit does nothing.
                    val item = state.items.firstOrNull {
                        it.provideUniqueTag() == ChatProfilesItemProvider.Default.INPUT_NAME.uid
                    }
                    // The text is trimmed and blank results are dropped. For example, "  Ann "
                    // becomes "Ann", while "   " becomes "" and then null, so whitespace-only
                    // input skips the request and the click report.
                    val name = (item as ChatProfileInputNameState?)?.inputText?.trim()?.takeIf { it.isNotEmpty() }
                    name?.let {
                        val message = mChatEditProfileNameInteractor.doBusinessLogic(
                            params = EditProfileNameInteractor.Parameters(
                                nick = name,
                                chatProfileData = chatContextData.storedProfileData,
                                user = mUserController.getCurrentUser(),
                            )
                        )
                        // The returned message is fired along with a copy of the state whose row
                        // at adapterPos is set to loading.
                        presenter.fire(
                            message,
                            ChatEvents.EditProfileName::class.java,
                            state.setItemLoadingState(adapterPos)
                        )
                        // isChild falls back to false when there is no stored profile data or
                        // profile. It chooses which edit-profile page the click is reported
                        // against.
                        val isChild =
                            chatContextData.storedProfileData?.profile?.isChild ?: false
                        mRocketProfilesInteractor.mRocket.click(
                            RocketUiFactory.primaryButton(UiId.CONTINUE.id),
                            RocketProfilesInteractor.getEditProfilePage(isChild),
                            RocketUiFactory.editProfileSection(UiId.EDIT_NAME.id)
                        )
                    }
                }
            }

        // Text-change events only count in the EditProfile scenario. The destructured name is the
        // current input text.
        val actualNicknameChangedEvent = collectorSession.ofType(ChatButtonEnabledEvent::class.java)
            .filter { chatContextData.currentScenario is ChatContextData.ScenarioType.EditProfile }
            .onEach { (name) ->
                // Keeps the save button's enabled state in sync with the entered name
                val state = presenter.mChatScreenState
                state?.let {
                    // This step works with the save button row, not the input row.
                    val item = state.items.firstOrNull {
                        it.provideUniqueTag() == ChatProfilesItemProvider.Edit.SAVE_PROFILE_BUTTON.uid
                    }
                    (item as ChatButtonState?)
                        ?.takeIf { it.isEnabled != name.isNotEmpty() }
                        ?.let {
                            // This runs only when the button's state differs from
                            // name.isNotEmpty(). For example, a disabled button with name "A"
                            // sends payload true. An enabled button with name "Ab" sends nothing,
                            // so no state update is fired.
                            val message = mChatEventInteractor.doBusinessLogic(
                                parameters = ChatStateMachineRepository.Parameters(
                                    event = ChatStateMachineRepository.Event.CHANGE_EDIT_PROFILE_NAME_BUTTON_ENABLED,
                                    payload = name.isNotEmpty()
                                )
                            )
                            // No replacement state is passed here; the screen follows only from
                            // the fired message.
                            presenter.fire(
                                message,
                                ChatButtonEnabledEvent::class.java,
                                null
                            )
                        }
                }
            }
            .filter { (name) -> name.isNotEmpty() }
            .onEach {
                // The cast depends on the scenario filter at the start of this chain. The
                // impression is logged for every non-empty name, even when the button state did
                // not change.
                val isChild =
                    (chatContextData.currentScenario as ChatContextData.ScenarioType.EditProfile).profile.isChild
                mRocketProfilesInteractor.mRocket.sectionImpression(
                    RocketUiFactory.primaryButton(UiId.CONFIRM.id),
                    RocketUIElement.EMPTY_ARRAY,
                    RocketBaseEvent.Details.EMPTY,
                    RocketProfilesInteractor.getEditProfilePage(isChild),
                    RocketUiFactory.editProfileSection(UiId.EDIT_NAME.id)
                )
            }

        // Retries count only in the EditProfile scenario.
        val retry = collectorSession.ofType(ChatEvents.RetryEvent::class.java)
            .filter {
                chatContextData.currentScenario is ChatContextData.ScenarioType.EditProfile
            }
            .onEach {
                // Sends the INITIAL event for the PROFILE_EDIT_NICK state, which rebuilds the
                // nickname step from its start.
                val message = mChatRepository.request(
                    ChatStateMachineRepository.Parameters(
                        event = ChatStateMachineRepository.Event.INITIAL,
                        state = ChatStateMachineRepository.State.PROFILE_EDIT_NICK,
                    )
                )
                presenter.fire(
                    message,
                    ChatEvents.RetryEvent::class.java,
                    null
                )
            }.onEach {
                // The try-again click is reported under the error section, not the normal
                // edit-name section.
                val isChild =
                    (chatContextData.currentScenario as ChatContextData.ScenarioType.EditProfile).profile.isChild
                mRocketProfilesInteractor.mRocket.click(
                    RocketUiFactory.primaryButton(UiId.TRY_AGAIN.id),
                    RocketProfilesInteractor.getEditProfilePage(isChild),
                    RocketUiFactory.editProfileSection(UiId.EDIT_NAME_ERROR.id)
                )
            }

        // The array order is editProfileName, actualNicknameChangedEvent, retry.
        return arrayOf(
            editProfileName,
            actualNicknameChangedEvent,
            retry,
        )
    }
}
