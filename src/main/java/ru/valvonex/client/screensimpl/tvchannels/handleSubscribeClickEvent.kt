/*
 * Handles a subscribe click by stamping the event with the current subscription id. It then logs a
 * subscription-button click for the channel page and TV landing to rocket, and hands the event to
 * the navigation interactor.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.R

import ru.valvonex.client.screens.event.SubscribeClickEvent
import ru.valvonex.models.profit.ObjectType
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

private suspend fun TvChannelScreenPresenter.handleSubscribeClickEvent(event: SubscribeClickEvent) {
    event.subscriptionId = getSubscriptionId()
    rocketInteractor.rocket
        .click(
            RocketUiFactory.subscriptionButton(
                getSubscriptionId(),
                rocketInteractor.stringResourceWrapper.getString(R.string.txt_play_shareplay_open_ok),
                ObjectType.SUBSCRIPTION.token),
            RocketUiFactory.tvChannelPage((initData as TvChannelInitData).channelId),
            RocketUiFactory.justType(UIType.tv_landing)
        )
    // Runs last, so navigation receives the event with subscriptionId already set.
    navigationInteractor.doBusinessLogic(event)
}
