/*
 * Records a section impression for the go-to-subscription button when it becomes visible,
 * describing it by the presenter's subscription id, a label from string resources and the
 * SUBSCRIPTION object type token, on the channel page with a tv_landing element.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.screensimpl.tvchannels.events.GoToSubscriptionButtonVisibleEvent
import ru.valvonex.models.profit.ObjectType
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

internal class SubscriptionButtonVisibleHandler(private val presenter: TvChannelScreenPresenter)  {

    suspend operator fun invoke(event: GoToSubscriptionButtonVisibleEvent) {
        // All arguments are built before the call, so getSubscriptionId and the resource lookup
        // run first, and a failed cast of initData throws before sectionImpression is reached.
        presenter.rocketInteractor.rocket.sectionImpression(
            RocketUiFactory.subscriptionButton(
                presenter.getSubscriptionId(),
                presenter.rocketInteractor.stringResourceWrapper.getString(2131955435),
                ObjectType.SUBSCRIPTION.token
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.tvChannelPage((presenter.initData as TvChannelInitData).channelId),
            RocketUiFactory.justType(UIType.tv_landing)
        )
    }
}
