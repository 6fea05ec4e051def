/*
 * Handles a tap on the about-subscription control. It stamps the event with the presenter's
 * subscription id and reports the click to rocket analytics, giving the button, the TV channel
 * page and the TV landing as context. Only then does it pass the event to the navigation
 * interactor.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.screens.event.AboutSubscriptionClickEvent
import ru.valvonex.client.screensimpl.tvchannels.interactor.rocket.TvChannelsRocketInteractor
import ru.valvonex.models.profit.ObjectType
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

class AboutSubscriptionClickHandler(private val presenter: TvChannelScreenPresenter) {
    fun handle(event: AboutSubscriptionClickEvent) {
        // This is set before navigation so the business logic receives the current subscription
        // id.
        event.subscriptionId = presenter.getSubscriptionId()
        val rocketInteractor: TvChannelsRocketInteractor = presenter.rocketInteractor
        val subscriptionId = presenter.getSubscriptionId()
        val channelId = (presenter.initData as TvChannelInitData).channelId
        rocketInteractor.rocket.click(
            RocketUiFactory.otherButton(
                subscriptionId,
                "about_subscription",
                rocketInteractor.stringResourceWrapper.getString(2131955434),
                ObjectType.SUBSCRIPTION.token
            ),
            RocketUiFactory.tvChannelPage(channelId),
            RocketUiFactory.justType(UIType.tv_landing)
        )
        presenter.navigationInteractor.doBusinessLogic(event)
    }
}
