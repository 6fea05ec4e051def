/*
 * Click handler for the scrim that hides the panel by clearing isShown.
 */
package ru.valvonex.client.screensimpl.favourite

import androidx.compose.runtime.MutableState

internal class ScreenScrimClickAction(private val isShown: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        isShown.value = false
    }
}
