package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.TvChannelsState
import ru.valvonex.processor.Value

/**
 * The category tab selected in the channel player.
 */
class TvChannelTabsState(
    @Value
    @JvmField
    var position: Int = 0,
) : ScreenState() {

    companion object {
        /** The favourites tab, the same position the channel list uses for it. */
        val FAVORITE_ITEM_POSITION: Int = TvChannelsState.FAVORITE_ITEM_POSITION
    }
}
