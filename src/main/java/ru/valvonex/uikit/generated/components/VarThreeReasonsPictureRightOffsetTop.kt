/*
 * Gives the right picture's top offset per Size, mirroring the left one: courier yields 0.dp and
 * watcher 4.dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.generated.components.VarThreeReasons.Size

internal object VarThreeReasonsPictureRightOffsetTop : Function1<Size, Dp> {

    override fun invoke(p1: Size): Dp = when (p1) {
        Size.courier -> 0f

        Size.watcher -> 4f

        else -> 4f
    }.dp

}
