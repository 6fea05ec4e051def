package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts

import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.parameters.SimpleTextColors
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Caption is the title colour at 32% alpha, fainter than category captions.
 */
object SummaryDefaults {
    val defaultColors =
        SimpleTextColors(
            titleColor = DsColor.sofiaTesa.color,
            titleCaptionColor = DsColor.sofiaTesa.color.copy(alpha = 0.32f),
        )
}
