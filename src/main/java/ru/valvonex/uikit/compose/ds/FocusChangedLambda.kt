/*
 * Calls onFocusChanged with the fixed index on every invocation; the focused flag is not
 * forwarded.
 */
package ru.valvonex.uikit.compose.ds

internal class FocusChangedLambda(
    private val onFocusChanged: (Int) -> Unit,
    private val index: Int,
): (Boolean) -> Unit {
    override operator fun invoke(focused: Boolean) {
        onFocusChanged(index)
    }
}
