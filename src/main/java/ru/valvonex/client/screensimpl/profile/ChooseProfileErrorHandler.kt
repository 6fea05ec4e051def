/*
 * Handles a failed profile choice by removing the loading overlay, hiding the loader and
 * refreshing the menu.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.models.screen.state.ScreenLoadingOverlayState

internal class ChooseProfileErrorHandler(
    private val presenter: ProfileScreenPresenter
) {
    /**
     * Neither the collector nor the error is used, so no state is emitted here.
     */
    suspend fun invoke(collector: FlowCollector<ProfileListState>, error: Throwable) {
        presenter.fireState(ScreenLoadingOverlayState(false))
        presenter.loaderController.hide()
        presenter.updateMenu()
    }
}
