/*
 * Receives the deletion confirmation result as a two-argument callback and ignores the result
 * keys.
 */
package ru.valvonex.client.screensimpl.editprofile

import ru.valvonex.constants.ScreenResultKeys

/**
 * Удаляет профиль, если пользователь подтвердил удаление.
 */
internal class DeleteProfileResultHandler(
    private val presenter: EditProfileScreenPresenter,
) : Function2<Boolean, ScreenResultKeys, Unit> {

    override fun invoke(confirm: Boolean, keys: ScreenResultKeys) {
        // A false confirmation leaves the profile untouched and does nothing else.
        if (confirm) {
            presenter.deleteProfile()
        }
    }
}
