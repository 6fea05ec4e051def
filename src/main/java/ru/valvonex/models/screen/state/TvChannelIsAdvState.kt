package ru.valvonex.models.screen.state

import ru.valvonex.processor.Value

/**
 * Whether an ad plays on the TV channel player, so the screen hides its own controls meanwhile.
 */
class TvChannelIsAdvState @JvmOverloads constructor(
    @Value
    @JvmField
    var isAdv: Boolean = false,
) : ScreenState() {

    /** isAdv under the name the older player screen reads. */
    val mIsAdvPlaying: Boolean
        get() = isAdv
}
