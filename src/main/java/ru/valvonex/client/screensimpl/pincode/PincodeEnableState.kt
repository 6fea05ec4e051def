/*
 * Carries the data the pincode-enable screen renders; with every default left in place, all five
 * profile planks stay hidden.
 */
package ru.valvonex.client.screensimpl.pincode

import ru.valvonex.models.screen.state.ScreenState

class PincodeEnableState(
        val profileStates: Array<EnableProfileState?>? = null,
        val isChildPincodeMandatory: Boolean = false,
        val isNextStepPincode: Boolean = false,
        val isProfileCreation: Boolean = false
) : ScreenState()
