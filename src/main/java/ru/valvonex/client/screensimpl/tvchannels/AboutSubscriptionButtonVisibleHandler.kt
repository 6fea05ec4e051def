/*
 * Records a section impression for the about-subscription button through the presenter's rocket
 * when that button becomes visible. The event itself carries nothing used here; every value comes
 * from the presenter.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.screensimpl.tvchannels.events.AboutSubscriptionButtonVisibleEvent
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal class AboutSubscriptionButtonVisibleHandler(private val presenter: TvChannelScreenPresenter)  {

    suspend operator fun invoke(event: AboutSubscriptionButtonVisibleEvent) {
        // The button is described by a fixed key and a label read from string resources by numeric
        // id, on the current channel page, with a tv_landing type element passed last.
        presenter.rocketInteractor.rocket.sectionImpression(
            RocketUiFactory.otherButton(
                "about_subscription",
                presenter.rocketInteractor.stringResourceWrapper.getString(2131955434)
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.tvChannelPage(presenter.initData.channelId),
            RocketUiFactory.justType(UIType.tv_landing)
        )
    }
}
