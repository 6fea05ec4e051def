/*
 * Opens the subscription landing for the current video and passes the caller's title to the
 * controller; without a current video, nothing happens.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.LandingInitData

internal suspend fun PlayerScreenControllerDelegate.ReadyScope.onSubscriptionButtonClick(delegate: PlayerScreenControllerDelegate, title: String?) {
    controller.currentVideo?.let {
        delegate.navigator.showLanding(
            LandingInitData.create(NavigationContext.LANDING_FROM_PLAYER).apply {
                subscriptionId = it.firstOrEmptySubscriptionId
            },
        )
        // The title may be null and is passed on as is.
        controller.onSubscriptionButtonClicked(title)
    }
}
