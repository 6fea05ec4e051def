/*
 * On a target-storage click, hands a new TargetStorageSelectionScreenInitData to the presenter's
 * navigation interactor through doBusinessLogic; the click event itself is not read here.
 */
package ru.valvonex.client.screensimpl.settings

import ru.valvonex.client.screensimpl.settings.events.TargetStorageSelectionClickEvent
import ru.valvonex.models.screen.initdata.TargetStorageSelectionScreenInitData

internal class TargetStorageSelectionHandler(
    private val presenter: SettingsScreenPresenter,
) {
    suspend operator fun invoke(event: TargetStorageSelectionClickEvent) {
        presenter.mNavigationInteractor
            .doBusinessLogic(TargetStorageSelectionScreenInitData())
    }
}
