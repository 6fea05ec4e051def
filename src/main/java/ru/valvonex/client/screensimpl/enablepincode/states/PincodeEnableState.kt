/*
 * Screen state whose constructor takes optional profile rows, defaulting to null, and three flags
 * defaulting to false.
 */
package ru.valvonex.client.screensimpl.enablepincode.states

import ru.valvonex.models.screen.state.ScreenState

internal class PincodeEnableState(
    profileStates:            Array<EnableProfileState>? = null,
    isChildPincodeMandatory:  Boolean = false,
    isNextStepPincode:        Boolean = false,
    isProfileCreation:        Boolean = false
): ScreenState()
