/*
 * Ignores its touch state argument and always yields the Int 0.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

internal object IconTextColorDefaultLambda : Function1<TouchState, Int> {
    override fun invoke(state: TouchState): Int {
        return 0
    }
}
