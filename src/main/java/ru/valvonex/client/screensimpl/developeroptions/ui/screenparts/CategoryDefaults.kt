package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts

import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.parameters.SimpleTextColors
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * The disabled text reuses the enabled colour at 60% alpha, so both change together.
 */
object CategoryDefaults {
    val defaultColors =
        SimpleTextColors(
            enabledTextColor = DsColor.madrid.color,
            disabledTextColor = DsColor.madrid.color.copy(alpha = 0.6f),
        )
}
