/*
 * Renders the edit-profile Screen with fixed sample data for previews: an editable profile state
 * plus confirm-email and add-phone button states that are visible, enabled and unconfirmed. Events
 * go to the no-op preview sink.
 */
package ru.valvonex.client.screensimpl.editprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import ru.valvonex.models.screen.state.AddPhoneButtonState
import ru.valvonex.models.screen.state.ConfirmEmailButtonState
import ru.valvonex.models.screen.state.editprofile.EditProfileState

internal class ScreenPreviewLambda {
    @Composable
    operator fun invoke() {
        // Each state holder is created inside remember, so recomposition keeps the same
        // MutableState instead of resetting it to the sample values.
        Screen(
            editProfileState = remember {
                mutableStateOf(
                    EditProfileState(
                        leftButtonText = "Изменить имя",
                        name = "Samuel",
                        isSaveButtonEnabled = false,
                        sidenoteText = "Основной профиль удалить нельзя, он содержит данные регистрации и покупки",
                        profileName = "Основной профиль",
                        addProfileImageVisibility = true,
                        isEditable = true
                    )
                )
            }, confirmEmailButtonState = remember {
                mutableStateOf(
                    ConfirmEmailButtonState().apply {
                        isVisible = true
                        isEnabled = true
                        setConfirmed(false)
                        email = "user@mail.example"
                        rightVariation = 3
                        sidenoteStyle = 2132019773
                        setSidenoteStyleKey("kivi")
                    })
            }, addPhoneButtonState = remember {
                mutableStateOf(
                    AddPhoneButtonState().apply {
                        isVisible = true
                        isEnabled = true
                        setConfirmed(false)
                        phone = "+7 (999) 000-00-00"
                        sidenoteStyle = 2132019773
                        setSidenoteStyleKey("kivi")
                    })
            }, fireEvent = ScreenPreviewEventLambda)
    }
}
