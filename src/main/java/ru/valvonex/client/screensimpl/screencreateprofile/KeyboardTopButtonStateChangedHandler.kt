/*
 * Reports a change in the keyboard top button's state, together with the stored check box flag and
 * the user's profiles, and changes no screen state.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import ru.valvonex.client.screensimpl.screencreateprofile.event.KeyboardTopButtonStateChangedEvent

internal fun CreateProfileScreenPresenter.handleKeyboardTopButtonStateChanged(event: KeyboardTopButtonStateChangedEvent) {
    rocketInteractor.sendKeyboardTopButtonStateChangedRocketEvent(
        isChildProfileCheckBoxChecked = isChildProfileCheckBoxChecked,
        event = event,
        serverProfiles = currentUserProfiles,
    )
}
