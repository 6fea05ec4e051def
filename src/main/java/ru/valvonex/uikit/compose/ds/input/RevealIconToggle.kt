/*
 * Callback object that flips the shared visibility state each time it is invoked.
 */
package ru.valvonex.uikit.compose.ds.input

import androidx.compose.runtime.MutableState

internal class RevealIconToggle(private val visibilityState: MutableState<InputVisibilityState>) :
    () -> Unit {
    override fun invoke() {
        // Writing to the MutableState notifies Compose readers; toggle() decides the next state.
        visibilityState.value = visibilityState.value.toggle()
    }
}
