package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts

import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.parameters.SimpleTextColors
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Caption reuses the title colour at 60% alpha, so both change together.
 */
object CategoryDefaults {
    val defaultColors =
        SimpleTextColors(
            titleColor = DsColor.madrid.color,
            titleCaptionColor = DsColor.madrid.color.copy(alpha = 0.6f),
        )
}
