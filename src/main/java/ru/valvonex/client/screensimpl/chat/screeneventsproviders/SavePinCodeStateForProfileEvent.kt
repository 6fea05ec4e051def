/*
 * Handles toggling the PIN requirement for one profile: reports the toggle, records it in the chat
 * context, rebuilds the enable-PIN state and fires a state-machine request for it on the
 * presenter. The context's map and profile list are changed in place, so the EnableContinue
 * handler later sends the updated flags.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.factory.ChatEnablePincodeStateFactory
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineAnswer
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.models.profile.ProfileType

internal fun ChatSetPincodeEventsProvider.handleSavePinCodeStateForProfile(
    chatContextData: ChatContextData,
    chatPresenter: ChatPresenter,
    event: ChatEvents.SavePinCodeStateForProfile
) {
    // The profile type token sent is CHILD when event.isChild is set, otherwise ADULT.
    mRocketPincodeInteractor.profileRadiobuttonClicked(
        (if (event.isChild) ProfileType.CHILD else ProfileType.ADULT).token,
        event.isEnabled
    )
    chatContextData.storedUidsToSetPinRequired[event.profileId] = event.isEnabled
    // Stays -1 when storedProfilesState is null or no entry has a matching profileId; with several
    // matches it ends at the last one's index, e.g. matches at 0 and 2 give 2.
    var markedProfilePosition = -1
    chatContextData.storedProfilesState?.forEachIndexed { index, profilesState ->
        if (profilesState.profileId == event.profileId) {
            profilesState.isPinCodeEnabled = event.isEnabled
            markedProfilePosition = index
        }
    }
    val state = ChatEnablePincodeStateFactory().create(
        chatContextData.storedProfilesState,
        chatContextData.isChildPinMandatory,
        mUserController.currentUser.pin.isNullOrEmpty(),
        mChatContextDataInteractor.chatContextData.storedProfileData != null,
        markedProfilePosition
    )
    val observable: Observable<RequestResult<ChatStateMachineAnswer>> = mRepository.request(
        ChatStateMachineRepository.Parameters(
            ChatStateMachineRepository.Event.ENABLE_PINCODE_FOR_PROFILES_EVENT,
            ChatStateMachineRepository.State.ENABLE_PINCODE_FOR_PROFILES,
            state
        )
    )
    chatPresenter.fire(observable, ChatEvents.SavePinCodeStateForProfile::class.java, null)
}
