/*
 * Visibility callback that writes each reported flag into the shared authButtonVisible state.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.MutableState

private class LoginAuthButtonVisibility(private val authButtonVisible: MutableState<Boolean>) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        authButtonVisible.value = visible
    }
}
