/*
 * Fixed control button size for DsControlButton: 48 dp tall, 12 dp padding on each axis, and a 20
 * dp icon centered vertically.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsControlButton

internal object DsControlButtonSize : DsControlButton.Size.BaseSize() {

    override val height: Dp = 48.dp

    override val padX: Dp = 12.dp

    override val padY: Dp = 12.dp

    override val iconGravityY: String = "center"

    override val iconSize: Dp = 20.dp
}
