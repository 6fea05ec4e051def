package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * An error of the channel player: whether it blocks playback, its title (null for none) and its
 * message.
 */
class TvChannelErrorState(
    @Value
    @JvmField
    var isCritical: Boolean = false,
    @Value
    @JvmField
    var title: String? = null,
    @Value
    @JvmField
    var message: String? = null,
) : ScreenState()
