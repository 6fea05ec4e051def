/*
 * Turns a channel click callback with id, name, favourite flag and favourite mark id into a
 * TvChannelClickEvent fired on the screen.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.screensimpl.tvchannels.events.TvChannelClickEvent

internal class TvChannelScreenLambda39(
    private val screen: TvChannelScreen,
    private val kind: Int,
) : Function4<Int, String, Boolean, Int, Unit> {
    override fun invoke(channelId: Int, channel: String, favourite: Boolean, markFavouriteId: Int) {
        // Kind 0 and all other kinds fire the same event, with the arguments in unchanged order.
        when (kind) {
            0 -> screen.fireEvent(
                TvChannelClickEvent(
                    channelId,
                    channel,
                    favourite,
                    markFavouriteId,
                ),
            )
            else -> {
                val event = TvChannelClickEvent(
                    channelId,
                    channel,
                    favourite,
                    markFavouriteId,
                )
                screen.fireEvent(event)
            }
        }
    }
}
