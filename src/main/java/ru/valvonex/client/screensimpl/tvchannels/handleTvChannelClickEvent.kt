/*
 * Switches playback to another channel. It ends watch reporting for the old stream, rewrites
 * initData with the clicked channel, reloads casts and marks only the matching channel as
 * selected. It then logs the click and publishes the non-ad, channel-list and channel-info states.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.screensimpl.tvchannels.events.TvChannelClickEvent
import ru.valvonex.models.screen.initdata.TvChannelInitData
import ru.valvonex.models.screen.state.TvChannelInfoState
import ru.valvonex.models.screen.state.TvChannelIsAdvState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

private suspend fun TvChannelScreenPresenter.handleTvChannelClickEvent(event: TvChannelClickEvent) {
    // Watch end goes to whichever controller tracked the old stream, so this runs before initData
    // changes.
    if (currentStreamIsValvoro) {
        valvoroTvPlayerController.reportWatchEnded()
    } else {
        liveStatisticsController.reportWatchEnded()
    }
    (initData as TvChannelInitData).channelId = event.channelId
    (initData as TvChannelInitData).channelName = event.channelName
    (initData as TvChannelInitData).isPaid = event.isPaid
    loadChannelCasts()
    tvChannelsState.tvChannels.forEach { tvChannelState -> tvChannelState.isSelected = (initData as TvChannelInitData).channelId == tvChannelState.id }
    // The event's position is zero-based but rocket gets it one-based, so position 0 is reported
    // as 1.
    rocketInteractor.rocket.click(
        RocketUiFactory.tvChannelThumb(event.position + 1, event.channelId, event.channelName),
        RocketUiFactory.tvChannelPage(event.channelId),
        RocketUiFactory.justType(UIType.tvchannels_category))
    fireState(TvChannelIsAdvState(false))
    fireState(tvChannelsState)
    fireState(TvChannelInfoState((initData as TvChannelInitData).channelId, (initData as TvChannelInitData).channelName))
}
