/*
 * Describes a gift-sending tile that is hidden by default, with optional caption, description,
 * caption image, action, action parameters and grootIdentifier, all starting as null.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams
import ru.valvonex.processor.Value

@Immutable
class GiftSendTileState(
    @Value
    var isVisible: Boolean = false,

    @Value
    var caption: String? = null,

    @Value
    var description: String? = null,

    @Value
    var captionImage: String? = null,

    @Value
    var action: Action? = null,

    @Value
    var actionParams: ActionParams? = null,

    @Value
    var grootIdentifier: String? = null,
) : ScreenState()
