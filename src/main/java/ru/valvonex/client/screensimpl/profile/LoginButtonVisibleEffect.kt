/*
 * Watches the auth button's visibility state and reports later changes to it as login button
 * visibility events.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import ru.valvonex.client.arch.event.ScreenEvent

private suspend fun loginButtonVisibleEffect(
    authButtonVisible: MutableState<Boolean>,
    fireEvent: (ScreenEvent) -> Unit
) {
    // With values true, true, false, distinctUntilChanged gives true, false, and the drop leaves
    // only false, so exactly one event fires.
    snapshotFlow(ScreenAuthButtonVisibleLambda(authButtonVisible))
        .distinctUntilChanged()
        .drop(1) // drop initial value
        .collect(LoginButtonVisibleCollector(fireEvent))
}
