package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts

import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.parameters.SimpleTextColors
import ru.valvonex.dskt.generated.atom.DsColor

/**
 * Same 32% disabled alpha as SummaryDefaults, on a different base colour.
 */
object TitleDefaults {
    val defaultColors =
        SimpleTextColors(
            enabledTextColor = DsColor.sofiaZeton.color,
            disabledTextColor = DsColor.sofiaZeton.color.copy(alpha = 0.32f),
        )
}
