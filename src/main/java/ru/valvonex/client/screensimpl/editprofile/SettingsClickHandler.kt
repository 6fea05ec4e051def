package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.client.screensimpl.editprofile.event.EditAvatarSettingsClickEvent
import ru.valvonex.constants.ScreenResultKeys

internal class SettingsClickHandler(private val presenter: EditProfileScreenPresenter) {

    suspend operator fun invoke(event: EditAvatarSettingsClickEvent) {
        // Opens child settings for a result. Handler 4 receives the result and handler 2 receives
        // errors.
        presenter.startForResult(
            ScreenResultKeys.TV_CHILD_SETTINGS_DATA,
            resultHandler = presenter.resultHandler(4),
            errorHandler = presenter.errorHandler(2),
        )
    }
}
