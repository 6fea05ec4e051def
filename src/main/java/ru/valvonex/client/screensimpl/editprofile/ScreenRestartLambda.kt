/*
 * Wraps a call to Screen in a reusable object that stores three state holders and an event sink,
 * so the same screen can be composed again later with identical arguments.
 */
package ru.valvonex.client.screensimpl.editprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import kotlin.Unit

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.screen.state.AddPhoneButtonState
import ru.valvonex.models.screen.state.ConfirmEmailButtonState
import ru.valvonex.models.screen.state.editprofile.EditProfileState

/**
 * Stores State references rather than values, so each invocation reads whatever the states hold at
 * that moment.
 */
internal class ScreenRestartLambda(
    private val editProfileState: State<EditProfileState>,
    private val confirmEmailButtonState: State<ConfirmEmailButtonState>,
    private val addPhoneButtonState: State<AddPhoneButtonState>,
    private val fireEvent: Function1<ScreenEvent, Unit>
) {
    @Composable
    operator fun invoke() {
        Screen(editProfileState = editProfileState,
            confirmEmailButtonState = confirmEmailButtonState,
            addPhoneButtonState = addPhoneButtonState,
            fireEvent = fireEvent)
    }
}
