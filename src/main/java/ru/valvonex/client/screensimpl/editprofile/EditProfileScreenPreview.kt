/*
 * Shows the edit-profile Screen in the Compose preview with fixed, remembered states that depict
 * the main profile, which cannot be deleted, and an event handler that does nothing.
 */
package ru.valvonex.client.screensimpl.editprofile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.LoaderState
import ru.valvonex.models.screen.state.editprofile.EditProfileState

@Preview
@Composable
private fun ScreenPreview() {
    val startScreenState = remember { mutableStateOf(OnStartStopScreenState(0, 0)) }
    // Delete is disabled and the warning text is filled in, so the preview shows the
    // blocked-deletion layout.
    val editProfileState = remember {
        mutableStateOf(
            EditProfileState(
                profileNameTitle = "Изменить имя",
                profileName = "Samuel",
                isDeleteButtonEnabled = false,
                deleteWarningMessage = "Основной профиль удалить нельзя, он содержит данные регистрации и покупки",
                subtitle = "Основной профиль",
                isShowEditSettings = true,
                isShowSetAvatarActionButton = true
            )
        )
    }
    // The loader is hidden, with an empty message.
    val loaderState = remember { mutableStateOf(LoaderState(false, "")) }

    // The empty fireEvent lambda drops every event, so taps do nothing in preview.
    Screen(
        startScreenState = startScreenState,
        editProfileState = editProfileState,
        loaderState = loaderState,
        fireEvent = {}
    )
}
