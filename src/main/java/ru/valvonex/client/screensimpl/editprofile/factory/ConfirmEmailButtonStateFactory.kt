/*
 * Builds the email button state for the edit-profile screen from the user's email and the caller's
 * flags.
 */
package ru.valvonex.client.screensimpl.editprofile.factory

import ru.valvonex.models.screen.state.ConfirmEmailButtonState
import ru.valvonex.models.user.User

object ConfirmEmailButtonStateFactory {

    fun create(
        user: User,
        isEmailConfirmed: Boolean,
        areButtonsVisible: Boolean,
        isEmailEditable: Boolean
    ): ConfirmEmailButtonState {
        val confirmEmailButtonState = ConfirmEmailButtonState()

        confirmEmailButtonState.isVisible = areButtonsVisible
        confirmEmailButtonState.email = user.email.orEmpty()
        // A missing email counts as confirmed. The button is disabled only when an email is set,
        // editable and confirmed, so a confirmed email that is not editable stays enabled.
        confirmEmailButtonState.isConfirmed = isEmailConfirmed || user.email.isNullOrEmpty()
        confirmEmailButtonState.isEnabled = confirmEmailButtonState.email.isEmpty() ||
                !isEmailEditable || !isEmailConfirmed

        // style resource id
        confirmEmailButtonState.sidenoteStyle = 2132019773
        confirmEmailButtonState.sidenoteStyleKey = "kivi"
        confirmEmailButtonState.rightVariation = 3

        return confirmEmailButtonState
    }

}
