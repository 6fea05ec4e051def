package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

/**
 * Визуальное состояние плитки ZeroTraffic
 */
@Immutable
class ZeroTrafficTileState(
    @Value
    var isVisible: Boolean = false,

    @Value
    var captionWide: String? = null,

    @Value
    var caption: String? = null,

    @Value
    var captionImageName: String? = null,

    @Value
    var action: Action? = null,

    @Value
    var actionParams: ActionParams? = null,

    @Value
    var grootIdentifier: String? = null,
) : ScreenState()
