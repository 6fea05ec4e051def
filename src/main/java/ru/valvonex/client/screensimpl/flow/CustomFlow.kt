/*
 * Supplies one shared DsIconedText style that paints its icon, title and extra text white.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import ru.valvonex.dskt.generated.organism.DsIconedText
import ru.valvonex.dskt.generated.solea.SoleaColors

@Immutable
public object CustomFlow : DsIconedText.Style.BaseStyle() {
    /**
     * The icon takes a SoleaColors key, while the texts take a Compose Color.
     */
    override val iconColorKey: SoleaColors = SoleaColors.white
    override val titleColor: Color = Color.White
    override val extraColor: Color = Color.White
}
