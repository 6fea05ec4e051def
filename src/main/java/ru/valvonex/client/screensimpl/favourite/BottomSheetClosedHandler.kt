/*
 * On bottom-sheet close, tells the app state graph to leave fullscreen, but only when
 * ScreenUtils.isWindowWidth600dp returns false for the presenter's resources.
 */
package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.appcore.events.navigation.FullscreenEvent
import ru.valvonex.utils.ScreenUtils

internal class BottomSheetClosedHandler(
    private val presenter: FavouriteScreenPresenter
) {
    suspend operator fun invoke(event: FavouriteScreenEvents.BottomSheetClosed) {
        if (!ScreenUtils.isWindowWidth600dp(presenter.resources)) {
            presenter.appStatesGraph.notifyEvent(FullscreenEvent(false))
        }
    }
}
