/*
 * Turns a Dp state into a vertical-only IntOffset at the given Density; both kinds give the same
 * result.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.blocks

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

class TrailerVerticalOffset(
    val offsetState: State<Dp>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        val density = p0 as Density
        when (kind) {
            // The Dp value is rounded to whole pixels, so 10.4dp at density 2 gives 20.8px, which
            // rounds to IntOffset(0, 21).
            0 -> return IntOffset(0, with(density) { offsetState.value.roundToPx() })

            else -> return IntOffset(0, with(density) { offsetState.value.roundToPx() })
        }
    }
}
