/*
 * Counterpart of the close handler. When the bottom sheet opens and ScreenUtils.isWindowWidth600dp
 * returns false, it asks the app state graph for fullscreen. Then, whatever the width, it reports
 * an impression of the "subscription_features" general popup with no child elements or details, on
 * the favourite page.
 */
package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.appcore.events.navigation.FullscreenEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ScreenUtils

internal class ShowBottomSheetHandler(
    private val presenter: FavouriteScreenPresenter
) {
    suspend operator fun invoke(event: FavouriteScreenEvents.ShowBottomSheet) {
        if (!ScreenUtils.isWindowWidth600dp(presenter.resources)) {
            presenter.appStatesGraph.notifyEvent(FullscreenEvent(true))
        }
        presenter.rocketInteractor.rocket.sectionImpression(
            RocketUiFactory.generalPopup("subscription_features", presenter.rocketInteractor.strings.getString(2131953216)),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.favouritePage(),
        )
    }
}
