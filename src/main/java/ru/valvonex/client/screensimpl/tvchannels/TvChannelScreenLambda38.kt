/*
 * Forwards a category tab change, given as a category id and channel id pair, to the screen as a
 * ChangeCategoryTabEvent; every kind sends the same event, built inline or through a local.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.screensimpl.tvchannels.events.ChangeCategoryTabEvent

internal class TvChannelScreenLambda38(
    private val screen: TvChannelScreen,
    private val kind: Int,
) : Function2<Int, Int, Unit> {
    override fun invoke(categoryId: Int, channelId: Int) {
        when (kind) {
            0 -> screen.fireEvent(ChangeCategoryTabEvent(categoryId, channelId))
            else -> {
                val event = ChangeCategoryTabEvent(categoryId, channelId)
                screen.fireEvent(event)
            }
        }
    }
}
