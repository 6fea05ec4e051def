/*
 * Corner radii for a DsStub rounding mode: 20dp on three corners and a square bottom-left corner.
 */
package ru.valvonex.client.screensimpl.vibesearch.blocks

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsStub

class VibeMessageStubRounding() : DsStub.RoundingMode.BaseRoundingMode() {
    override val roundingTopLeft: Dp = 20.dp
    
    override val roundingTopRight: Dp = 20.dp
    
    override val roundingBottomLeft: Dp = 0.dp
    
    override val roundingBottomRight: Dp = 20.dp
}
