/*
 * Handles the paywall's subscribe action in two steps. It reports a click on a subscription button
 * built from the presenter's subscription id and a localized label, then hands the paywall button
 * widget's action to the app state graph.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.client.R

import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.constants.NavigationContext
import ru.valvonex.rocket.RocketUiFactory

internal class OpenBuySubscriptionHandler(
    private val presenter: AudioPlayerScreenPresenter,
) {
    suspend fun handle(event: OpenBuySubscriptionEvent) {
        with (presenter) {
            with (rocketInteractor) {
                val element = RocketUiFactory.subscriptionButton(
                    presenter.subscriptionId,
                    presenter.strings.getString(R.string.audio_player_paywall_action_subscribe),
                    "subscription",
                )
                rocket.click(element, defaultDetails(), paywallSection, section, parent)
            }
            // With no button widget, both the action and its params in the event are null, while
            // the landing context stays fixed.
            val buttonWidget = paywallInteractor.buttonWidget
            presenter.appStatesGraph.notifyEvent(
                MapiActionEvent(
                    MapiActionEventData(
                        buttonWidget?.action,
                        buttonWidget?.actionParams,
                        NavigationContext.LANDING_FROM_AUDIO_PLAYER,
                    ),
                ),
            )
        }
    }
}
