/*
 * Handles EnableSkip on the pin screen. It first reports, through mRocket, a click on the back
 * button of the pin code settings section, and then either continues the chat state machine or
 * closes the chat. When profile data is stored in chatContextData, it requests a create-profile
 * success event built from the current user's active profile and the postfix, and each emitted
 * answer also reports the set_profile impression. Without stored profile data, the chat is closed
 * through the navigator interactor and no repository request is made.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents.EnableSkip
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Parameters
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatCreateProfileState
import ru.valvonex.rocket.RocketUiFactory

internal class ChatSetPincodeEnableSkipAction(
    private val provider: ChatSetPincodeEventsProvider,
    private val chatContextData: ChatContextData,
    private val chatPresenter: ChatPresenter,
) {

    operator fun invoke(action: EnableSkip) = provider.apply {
        with(mRocketPincodeInteractor) {
            mRocket.click(
                RocketUiFactory.otherButton("back", mStringResourceWrapper.getString(2131954637)),
                arrayOf(
                    RocketUiFactory.pincodeSection(
                        "pin_code_settings",
                        mStringResourceWrapper.getString(2131952327)
                    )
                )
            )
        }

        // The click report above runs in both branches; only the presence of stored profile data
        // chooses between the state-machine request and closing the chat.
        if (chatContextData.storedProfileData != null) {
            val parameters = Parameters(
                Event.SHOW_CREATE_PROFILE_SUCCESS,
                State.PROFILE_CREATE_SUCCESSFUL,
                ChatCreateProfileState(
                    mUserController.getCurrentUser().activeProfile,
                    postfix = getPostfix()
                )
            )

            val request = mRepository.request(parameters)
                .doOnNext(ChatSetPincodeProfileCreateConsumer(provider))
            with(chatPresenter) {
                fire(request, EnableSkip::class.java)
            }
        } else {
            mChatNavigatorInteractor.doBusinessLogic(ChatPresenter.Tags.CloseChat)
        }
    }
}
