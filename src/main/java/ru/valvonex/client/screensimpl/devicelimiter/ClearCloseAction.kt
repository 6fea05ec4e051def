/*
 * A no-argument callback that resets the shared close flag to false on each call.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.runtime.MutableState

internal class ClearCloseAction(private val isClose: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        isClose.value = false
    }
}
