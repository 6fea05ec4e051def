/*
 * Reports a click to the rocket tracker as an "ok" primary button on the favourite page inside the
 * "subscription_features" general popup, with the button label read from a string resource.
 */
package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.rocket.RocketUiFactory

internal class CloseBottomSheetButtonHandler(
    private val presenter: FavouriteScreenPresenter
) {
    suspend operator fun invoke(event: FavouriteScreenEvents.CloseBottomSheetButton) {
        presenter.rocketInteractor.rocket.click(
            RocketUiFactory.primaryButton("ok", presenter.rocketInteractor.strings.getString(2131953214)),
            RocketUiFactory.favouritePage(),
            RocketUiFactory.generalPopup("subscription_features")
        )
    }
}
