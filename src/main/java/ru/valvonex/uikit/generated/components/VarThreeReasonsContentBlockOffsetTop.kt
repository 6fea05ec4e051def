/*
 * Gives the content block's top offset per Size; every branch returns 0f, so the offset is 0.dp
 * for both sizes.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.generated.components.VarThreeReasons.Size

internal object VarThreeReasonsContentBlockOffsetTop : Function1<Size, Dp> {

    override fun invoke(p1: Size): Dp = when (p1) {
        Size.courier -> 0f

        Size.watcher -> 0f

        else -> 0f
    }.dp

}
