/*
 * Offline counterpart of the choose-profile error handler, with the same steps: it clears the
 * loading overlay, hides the loader and refreshes the menu.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.ScreenLoadingOverlayState

internal class ChooseProfileOfflineErrorHandler(
    private val presenter: ProfileScreenPresenter
) {
    /**
     * The error is swallowed here, and nothing is emitted to the collector.
     */
    suspend fun invoke(collector: FlowCollector<ProfileListState>, error: Throwable) {
        presenter.fireState(ScreenLoadingOverlayState(false))
        presenter.loaderController.hide()
        presenter.updateMenu()
    }
}
