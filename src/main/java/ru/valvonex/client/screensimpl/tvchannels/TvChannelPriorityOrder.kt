/*
 * Compares channels so that higher priority sorts first; priorities 5 and 3 give -2.
 */
package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.models.tv.TvChannel

internal object TvChannelPriorityOrder {
    operator fun invoke(channel1: TvChannel, channel2: TvChannel): Int {
        return channel2.priority - channel1.priority
    }
}
