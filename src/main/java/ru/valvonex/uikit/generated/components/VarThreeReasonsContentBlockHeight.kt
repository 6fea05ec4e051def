/*
 * Maps each Size to the content block height: 40.dp for courier and 48.dp for watcher, the same
 * values the root height uses.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.generated.components.VarThreeReasons.Size

internal object VarThreeReasonsContentBlockHeight : Function1<Size, Dp> {

    override fun invoke(p1: Size): Dp = when (p1) {
        Size.courier -> 40f

        Size.watcher -> 48f

        else -> 48f
    }.dp

}
