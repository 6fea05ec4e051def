package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.screensimpl.editprofile.event.EditAvatarSettingsClickEvent
import ru.valvonex.constants.ScreenResultKeys

internal class SettingsClickHandler(private val presenter: EditProfileScreenPresenter) {

    suspend operator fun invoke(event: EditAvatarSettingsClickEvent) {
        // Opens the age and gender settings (runnable 4) for a result, which callback 2 saves
        // as child settings.
        presenter.startForResult(
            ScreenResultKeys.TV_CHILD_SETTINGS_DATA,
            EditProfileRunnable(presenter, 4),
            EditProfileResultCallback(presenter, 2),
        )
    }
}
