package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts

import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.parameters.SimpleTextColors
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * The disabled text is the enabled colour at 32% alpha, fainter than disabled categories.
 */
object SummaryDefaults {
    val defaultColors =
        SimpleTextColors(
            enabledTextColor = DsColor.sofiaTesa.color,
            disabledTextColor = DsColor.sofiaTesa.color.copy(alpha = 0.32f),
        )
}
