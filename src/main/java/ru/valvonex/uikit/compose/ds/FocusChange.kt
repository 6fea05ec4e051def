/*
 * Adapts a focus-change boolean into a call to an index callback.
 */
package ru.valvonex.uikit.compose.ds

internal class FocusChange(private val onFocus: (Int) -> Unit, private val index: Int) : (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        // Focus loss is ignored.
        if (focused) onFocus(index)
    }
}
