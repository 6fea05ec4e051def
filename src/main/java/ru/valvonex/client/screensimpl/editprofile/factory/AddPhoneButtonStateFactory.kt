package ru.valvonex.client.screensimpl.editprofile.factory

import ru.valvonex.models.screen.state.AddPhoneButtonState

object AddPhoneButtonStateFactory {

    /**
     * The phone button of the edit-profile screen. A B2B account can't change its phone, so the
     * button is disabled there. The phone counts as confirmed once one is set, and the sidenote
     * takes the same style as the email button's.
     */
    fun create(isVisible: Boolean, isB2b: Boolean, formattedPhone: String): AddPhoneButtonState {
        val state = AddPhoneButtonState()
        state.isVisible = isVisible
        state.isEnabled = !isB2b
        state.phone = formattedPhone
        state.isConfirmed = formattedPhone.isNotEmpty()
        // style resource id
        state.sidenoteStyle = 2132019773
        state.sidenoteStyleKey = "kivi"
        return state
    }
}
