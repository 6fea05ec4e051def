package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsSwitcher

/** Switcher size with 16dp horizontal and 10dp vertical padding. */
@Immutable
object Custom16by10 : DsSwitcher.Size.BaseSize() {
    /**
     * Only the paddings are overridden; other size values come from BaseSize.
     */
    override val padX: Dp = 16.dp
    override val padY: Dp = 10.dp
}
