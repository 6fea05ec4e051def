/*
 * Maps each Size to the component's root height, 40.dp for courier and 48.dp for watcher, by
 * picking a Float and converting it with dp.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.uikit.generated.components.VarThreeReasons.Size

internal object VarThreeReasonsRootHeight : Function1<Size, Dp> {

    override fun invoke(p1: Size): Dp = when (p1) {
        Size.courier -> 40f

        Size.watcher -> 48f

        else -> 48f
    }.dp

}
