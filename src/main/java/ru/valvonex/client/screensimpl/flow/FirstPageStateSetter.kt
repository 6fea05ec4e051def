/*
 * Callback that writes each Boolean it receives into the shared first-page state, so readers of
 * that state see the latest value.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState

private class FirstPageStateSetter(private val firstPageState: MutableState<Boolean>) :
    (Boolean) -> Unit {

    override fun invoke(p: Boolean) {
        firstPageState.value = p
    }
}
