package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * How the channel player shows its subscribe button: editable for paid channels, visible or
 * hidden otherwise.
 */
class TvChannelSubscribeState(
    @Value
    @JvmField
    var state: State = State.HIDDEN,
) : ScreenState() {

    enum class State {
        EDITABLE,
        VISIBLE,
        HIDDEN,
    }
}
