package ru.valvonex.client.screensimpl.chat.factory

import ru.valvonex.client.screens.state.ProfileState
import ru.valvonex.client.screensimpl.chat.state.ChatEnablePincodeState
import ru.valvonex.client.screensimpl.chat.state.ChatProfileState

internal object ChatEnablePincodeStateFactory {

    /**
     * In kids mode, child profiles are inactive with the menu disabled, and always need a PIN;
     * other profiles use their own PIN flag.
     */
    fun create(
        items: Array<ProfileState>,
        isKidsMode: Boolean,
        isCancelable: Boolean,
        isFromSettings: Boolean,
        currentProfileIndex: Int
    ): ChatEnablePincodeState {
        return ChatEnablePincodeState(
            profileItems = items.map { profileState ->
                val profileId = profileState.profileId
                val profileTitle = profileState.title
                val isChildProfile = profileState.isChild
                val isActive = if (isKidsMode) !isChildProfile else true
                val isPinRequired = if (isKidsMode) {
                    profileState.isPinCodeEnabled || isChildProfile
                } else {
                    profileState.isPinCodeEnabled
                }
                val isMenuEnabled = if (isKidsMode) !isChildProfile else true
                // A profileId of -1 marks an entry that is not a real profile.
                val isProfileField = (profileId == -1L).not()
                val avatar = profileState.avatar
                // Keeps the stored flag even when kids mode forces isPinRequired true.
                val isPincodeWasEnabled = profileState.isPinCodeEnabled

                ChatProfileState(
                    profileId = profileId,
                    profileName = profileTitle,
                    isKidProfile = isChildProfile,
                    isActive = isActive,
                    isPinRequired = isPinRequired,
                    isMenuEnabled = isMenuEnabled,
                    isProfileField = isProfileField,
                    avatar = avatar,
                    isPincodeWasEnabled = isPincodeWasEnabled,
                )
            }.toTypedArray(),
            isKidsMode = isKidsMode,
            isCancelable = isCancelable,
            isFromSettings = isFromSettings,
            currentProfileIndex = currentProfileIndex,
        )
    }
}
