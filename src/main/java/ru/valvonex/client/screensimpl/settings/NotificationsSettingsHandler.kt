/*
 * Passes a fresh NotificationsSettingsScreenInitData to the presenter's navigation interactor
 * through doBusinessLogic whenever invoked; the string argument is never read.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.models.screen.NotificationsSettingsScreenInitData

internal class NotificationsSettingsHandler(
    private val presenter: SettingsScreenPresenter,
) {
    suspend operator fun invoke(s: String) {
        presenter.mNavigationInteractor.doBusinessLogic(NotificationsSettingsScreenInitData())
    }
}
