/*
 * Allows content text 2 lines for courier, while any other Size, here watcher, gets 3.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.uikit.generated.components.VarThreeReasons.Size

internal object VarThreeReasonsContentLineCountMax : Function1<Size, Int> {

    override fun invoke(p1: Size): Int = when (p1) {
        Size.courier -> 2

        else -> 3
    }

}
