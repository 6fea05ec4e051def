/*
 * Publishes a loading channel-list state, then requests the next page of channels.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.screensimpl.tvchannels.events.LoadChannelsEvent
import ru.valvonex.models.screen.state.TvChannelsState

internal suspend fun TvChannelScreenPresenter.handleLoadChannelsEvent(event: LoadChannelsEvent) {
    tvChannelsState.isLoading = true
    fireState(tvChannelsState)
    val channelsCount: Int = tvChannelsState.tvChannels.size
    // With 40 channels already loaded, this requests channels 40 to 140.
    loadChannels(channelsCount, channelsCount + 100)
}
