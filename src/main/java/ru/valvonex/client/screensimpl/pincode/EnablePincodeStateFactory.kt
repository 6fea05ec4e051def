package ru.valvonex.client.screensimpl.pincode

import ru.valvonex.client.screens.state.ProfileState

/**
 * Builds the PIN enabling screen's state: one plank for each of the first five profiles.
 */
class EnablePincodeStateFactory {

    /**
     * A profile's switch starts on when its PIN is already on, or when it is a child and child
     * profiles must have a PIN; in that last case the switch cannot be turned off. The array always
     * holds the screen's five planks; a missing profile leaves a null entry, a hidden plank.
     */
    fun createEnableState(
        profileStates: Array<ProfileState>?,
        isChildPincodeMandatory: Boolean,
        isNextStepPincode: Boolean,
        isProfileCreation: Boolean,
    ): PincodeEnableState = PincodeEnableState(
        profileStates = Array(PLANKS_COUNT) { index ->
            profileStates?.getOrNull(index)?.let { profile ->
                val isMandatory = isChildPincodeMandatory && profile.isChild
                EnableProfileState(
                    profileId = profile.profileId,
                    title = profile.title,
                    isChild = profile.isChild,
                    isSwitcherEnabled = !isMandatory,
                    isSwitcherChecked = profile.isPinCodeEnabled || isMandatory,
                    avatar = profile.avatar,
                    isPinCodeEnabled = profile.isPinCodeEnabled,
                )
            }
        },
        isChildPincodeMandatory = isChildPincodeMandatory,
        isNextStepPincode = isNextStepPincode,
        isProfileCreation = isProfileCreation,
    )

    private companion object {
        const val PLANKS_COUNT = 5
    }
}
