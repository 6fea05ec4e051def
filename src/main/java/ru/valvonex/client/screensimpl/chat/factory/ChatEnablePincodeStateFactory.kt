/*
 * Turns profile states and a few flags into one ChatEnablePincodeState. Each profile becomes a
 * ChatProfileState whose switcher, click and visibility flags depend on whether a child PIN is
 * mandatory. The three booleans and indexOfChanged pass through unchanged.
 */
package ru.valvonex.client.screensimpl.chat.factory

import ru.valvonex.client.screens.state.ProfileState
import ru.valvonex.client.screensimpl.chat.state.ChatEnablePincodeState
import ru.valvonex.client.screensimpl.chat.state.ChatProfileState

internal class ChatEnablePincodeStateFactory {

    /**
     * When a child PIN is mandatory, child profiles are inactive with the menu disabled, and always need a PIN;
     * other profiles use their own PIN flag.
     */
    fun create(
        profileStates: Array<ProfileState>?,
        isChildPinMandatory: Boolean,
        isNextStepPincode: Boolean,
        isProfileCreation: Boolean,
        indexOfChanged: Int = -1,
    ): ChatEnablePincodeState {
        // A null profile array gives null profiles, and an empty array gives an empty one, since
        // the map runs only on a non-null input.
        return ChatEnablePincodeState(
            profileStates = profileStates?.map { profileState ->
                val profileId = profileState.profileId
                val profileTitle = profileState.title
                val isChildProfile = profileState.isChild
                val isActive = if (isChildPinMandatory) !isChildProfile else true
                // For example, with a mandatory child PIN, a child profile whose PIN is off still
                // shows a checked switcher, and that switcher is disabled. Without the mandate,
                // the same profile stays unchecked and enabled.
                val isPinRequired = if (isChildPinMandatory) {
                    profileState.isPinCodeEnabled || isChildProfile
                } else {
                    profileState.isPinCodeEnabled
                }
                val isMenuEnabled = if (isChildPinMandatory) !isChildProfile else true
                // A profile whose id is -1 is made invisible, and every other id is visible.
                val isProfileField = (profileId == -1L).not()
                val avatar = profileState.avatar
                // Keeps the stored flag even when a mandatory child PIN forces isPinRequired true.
                val isPincodeWasEnabled = profileState.isPinCodeEnabled

                ChatProfileState(
                    profileId = profileId,
                    title = profileTitle,
                    isChild = isChildProfile,
                    isSwitcherEnabled = isActive,
                    isSwitcherChecked = isPinRequired,
                    isClickable = isMenuEnabled,
                    isVisible = isProfileField,
                    avatar = avatar,
                    isPinCodeEnabled = isPincodeWasEnabled,
                )
            }?.toTypedArray(),
            isChildPincodeMandatory = isChildPinMandatory,
            isNextStepPincode = isNextStepPincode,
            isProfileCreation = isProfileCreation,
            indexOfChanged = indexOfChanged,
        )
    }
}
