/*
 * Two visibility states with string keys; toggle returns the opposite state.
 */
package ru.valvonex.uikit.compose.ds.input

internal enum class InputVisibilityState(val state: String) {
    Masked("masked"),
    Unmasked("unmasked");

    fun toggle(): InputVisibilityState = when (this) {
        Masked -> Unmasked
        Unmasked -> Masked
    }
}
