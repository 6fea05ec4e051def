/*
 * Removes every override limit held in PerfSettingsController and then saves the now empty
 * collection.
 */
package ru.valvonex.client.screensimpl.developeroptions

import ru.valvonex.appcore.entity.PerfSettingsController

class SubscribeToScreenEvents22(private val presenter: DeveloperOptionsScreenPresenter) {

    suspend operator fun invoke(event: QuantitativeRestrictionsDialogEvents.ClearQuantitativeRestrictionsClickedEvent) {
        with(presenter.quantitativeRestrictionsDialogInteractor) {
            PerfSettingsController.mOverridePagesBlocksLimits.clear()
            // Saving comes after the clear, so the stored limits match the emptied map.
            PerfSettingsController.savePagesBlocksLimits()
        }
    }
}
