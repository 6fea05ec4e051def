/*
 * Handles the subscription button: it reports any stored ad, opens the landing for the current
 * video, then starts a purchase.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.adv.VastError
import ru.valvonex.constants.NavigationContext
import ru.valvonex.models.screen.initdata.LandingInitData

internal suspend fun PlayerScreenControllerDelegate.ReadyScope.onSubscriptionButton(delegate: PlayerScreenControllerDelegate) {
    // Sent only when handleAdvStage has stored an ad.
    delegate.currentAdv?.let { VastError.E_3003.sendToServer(it) }
    controller.currentVideo?.let {
        delegate.navigator.showLanding(
            LandingInitData.create(NavigationContext.LANDING_FROM_PLAYER).apply {
                subscriptionId = it.firstOrEmptySubscriptionId
            },
        )
        controller.onSubscriptionButtonClicked(delegate.strings.getString(2131955311))
    }
    // Runs even when there is no current video.
    controller.buySubscription()
}
