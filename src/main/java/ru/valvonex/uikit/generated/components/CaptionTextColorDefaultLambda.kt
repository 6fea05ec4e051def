/*
 * A function object that ignores the touch state and always returns 0.
 */
package ru.valvonex.uikit.generated.components

import ru.valvonex.dskt.TouchState

internal object CaptionTextColorDefaultLambda : Function1<TouchState, Int> {
    override fun invoke(state: TouchState): Int {
        return 0
    }
}
