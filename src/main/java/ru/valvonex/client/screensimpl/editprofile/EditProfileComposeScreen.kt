/*
 * Renders the edit-profile screen from three state streams, taking each from the provider by its
 * state class and seeding it with a default instance, then hands them with the event sink to
 * Screen.
 */
package ru.valvonex.client.screensimpl.editprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.models.screen.state.AddPhoneButtonState
import ru.valvonex.models.screen.state.ConfirmEmailButtonState
import ru.valvonex.models.screen.state.editprofile.EditProfileState

class EditProfileComposeScreen : BaseComposeScreen(
    EditProfileScreenPresenter::class.java
) {
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        // collectAsState yields the default-built state until the stream first emits, so Screen
        // can draw before any real state arrives.
        val screenState = provider.ofType(EditProfileState::class.java)
            .collectAsState(EditProfileState())
        val confirmEmailState = provider.ofType(ConfirmEmailButtonState::class.java)
            .collectAsState(ConfirmEmailButtonState())
        val addPhoneState = provider.ofType(AddPhoneButtonState::class.java)
            .collectAsState(AddPhoneButtonState())
        // Screen gets State holders rather than plain values, so its reads recompose whenever a
        // stream emits.
        Screen(
            screenState,
            confirmEmailState,
            addPhoneState,
            ::fireEvent
        )
    }
}
