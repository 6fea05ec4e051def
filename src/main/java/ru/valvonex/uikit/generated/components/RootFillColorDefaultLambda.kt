/*
 * A function object that discards the touch state and always returns 0.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

internal object RootFillColorDefaultLambda : Function1<TouchState, Int> {
    override fun invoke(state: TouchState): Int {
        return 0
    }
}
